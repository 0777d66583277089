/*
 * Holds one nullable LoginModel, which stays null until a caller assigns it.
 */
package com.quarevio.app.ui.login

import androidx.lifecycle.ViewModel
import com.quarevio.app.domain.login.model.LoginModel

class LoginSharedViewModel : ViewModel() {
    var loginModel: LoginModel? = null
}
