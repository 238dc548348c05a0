package com.media.blued_app.ui.mine

import com.media.blued_app.databinding.FragSignInBinding
import com.media.common.base.core.BaseVmFragment

/**
 * The sign-in form of SignInActivity: account and password bound to SignInModel, whose signIn
 * posts them as a login.
 */
class LoginFragment : BaseVmFragment<FragSignInBinding, SignInModel>()
