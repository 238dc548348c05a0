package com.media.blued_app.im

import com.media.blued_app.entity.ImBaseInfo
import com.media.blued_app.entity.Token
import com.media.blued_app.entity.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** user/info and the system token give the IM login settings (im_token, user id, app key, hosts). */
class ImBaseInfoMappingTest {

    private fun token(imToken: String?, imUserId: String? = null, merchantCode: String? = null,
                      tenantCode: String? = null, hostDomainUrl: String? = null) =
        Token(null, null, null, null, true, null, null, false, imUserId = imUserId, imToken = imToken,
            hostDomainUrl = hostDomainUrl, merchantCode = merchantCode, tenantCode = tenantCode)

    @Test
    fun tokenGivesLoginSettingsWithMerchantAndTenantAppKey() {
        val token = token(" tk ", imUserId = "42", merchantCode = "m", tenantCode = "t")
        val base = token.toImBaseInfo()!!
        assertEquals("tk", base.token)
        assertEquals("42", base.imUserId)
        assertEquals("m#t", base.appKey)
    }

    @Test
    fun blankImTokenGivesNothingToLogInWith() {
        assertNull(token("  ").toImBaseInfo())
    }

    @Test
    fun userInfoImSettingsWinAndBorrowTheTokenHost() {
        val token = token("system", hostDomainUrl = "https://host")
        val user = UserInfo(imUserId = "7", imBaseInfo = ImBaseInfo(token = "user"))
        val base = user.resolveImBaseInfo(token)!!
        assertEquals("user", base.token)
        assertEquals("7", base.imUserId)
        assertEquals("https://host", base.hostDomainUrl)
    }
}
