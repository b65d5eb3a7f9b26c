/*
 * Groups the sign-up use cases into one value so they can be passed around together.
 */
package com.evrinex.core.signup.iteractor

data class SignUpInteractors(
    val getSignUpConfig: GetSignUpConfig,
    val itemsCreator: SignUpItemCreator,
    val signUp: SignUp,
    val dortaDor: DortaDor,
    val collectEmailConsent: CollectEmailConsent,
)
