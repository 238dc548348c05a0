package com.media.blued_app.ui.mine

import com.amazonaws.regions.a_2
import com.media.blued_app.GlobalData
import com.media.blued_app.entity.UserInfo
import com.media.blued_app.ui.StandInApi
import com.media.common.base.net.ApiException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The requests of the VIP, redeem-code and nickname screens, through their own flows, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MineFlowsTest {

    @Before
    fun setUp() {
        StandInApi.pointAppAtIt()
    }

    /** Each test as a new account of its own (registered through the sign-in flow), so no test sees another's purchases. */
    private fun asNewAccount(name: String) {
        GlobalData.setToken(SignInFlowTest.signIn(name, "pw", "register"))
    }

    private fun userInfo(): UserInfo = runBlocking { UserInfoPostFlow(a_2.t(HashMap(), "user/info")).first() }

    @Test
    fun aVipOrderStaysUnpaidUntilItIsPaid() = runBlocking {
        asNewAccount("vip-buyer")
        // The VIP page's plans, and what MineActionCallback posts for the first plan and its channel.
        val plan = VipInfoFlow(a_2.t(HashMap(), "user/vip")).first().allGroup.first()
        val order = hashMapOf("group_id" to plan.id!!, "payment_id" to plan.payments!!.first().id!!)
        val pay = StartPayPostFlow(a_2.t(order, "user/doVip")).first()
        val status = hashMapOf<String, Any>("order_type" to pay.orderType!!, "order_id" to pay.orderId!!)

        val before = OrderStatusPostFlow(a_2.t(status, "user/orderStatus")).first()
        assertEquals("pending", before.data?.payStatus)
        assertFalse(userInfo().isVip)

        StandInApi.api.state.markPaid(pay.orderId!!)

        assertEquals("success", OrderStatusPostFlow(a_2.t(status, "user/orderStatus")).first().data?.payStatus)
        assertTrue(userInfo().isVip)
        // The bill screen's VIP ledger lists the paid order.
        assertEquals(1, BillRemoteFlow(a_2.t(hashMapOf("page" to 1), "user/vipLogs")).first().size)
    }

    @Test
    fun anInviteeIsListedInTheInviterRecords() = runBlocking {
        val inviter = SignInFlowTest.signIn("inviter", "pw", "register")
        asNewAccount("invitee")
        // What the bind-parent screen posts: the inviter's share code (its user id).
        BindParentSubmitFlow(a_2.t(hashMapOf("code" to inviter.userId!!), "user/bindParent")).first()

        GlobalData.setToken(inviter)
        val records = ShareRecordInviteFlow(a_2.t(hashMapOf("page" to 1), "user/shareLogs")).first()
        assertEquals(1, records.size)
    }

    @Test
    fun aRedeemCodeIsAcceptedOnceOnly() {
        asNewAccount("code-holder")
        // What MineActionCallback posts for the exchange screen.
        fun redeem() = runBlocking { RetryAnyFlow(a_2.t(hashMapOf("code" to "WELCOME30"), "user/doCode")).first() }

        redeem()
        assertTrue(userInfo().isVip)
        try {
            redeem()
            fail("a used code was accepted again")
        } catch (e: ApiException) {
            // refused by the server
        }
    }

    @Test
    fun aChangedNicknameIsShown() = runBlocking {
        asNewAccount("renamer")
        // What the nickname screen's submit posts.
        AccountViewModelSubmitFlow(a_2.t(hashMapOf("field" to "nickname", "value" to "Night Owl"), "user/updateInfo")).first()

        assertEquals("Night Owl", userInfo().nickname)
    }
}
