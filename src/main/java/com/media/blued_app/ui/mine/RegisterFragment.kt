package com.media.blued_app.ui.mine

import com.media.blued_app.databinding.FragSignUpBinding
import com.media.common.base.core.BaseVmFragment

/**
 * The register form of SignInActivity: account, password and its confirmation bound to
 * SignInModel, whose signIn posts them as a registration.
 */
class RegisterFragment : BaseVmFragment<FragSignUpBinding, SignInModel>()
