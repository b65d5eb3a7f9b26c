package com.evrinex.data.auth.yanbal.entity

/**
* [com.evrinex.core.auth.yanbalAuth.model.YanbalAuth]
*/
data class YanbalAuthEntity(val token: String? = null)
