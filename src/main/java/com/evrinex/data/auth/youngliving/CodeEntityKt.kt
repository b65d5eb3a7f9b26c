/*
 * Maps YoungLivingCode and MelaleucaCode onto CodeEntity, copying their code and state fields
 * unchanged.
 */
@file:JvmName("CodeEntityKt")

package com.evrinex.data.auth.youngliving

import com.evrinex.core.auth.melaleucaAuth.MelaleucaCode
import com.evrinex.core.auth.youngliving.YoungLivingCode

fun YoungLivingCode.toEntity(): CodeEntity {
    return CodeEntity(code, state)
}

fun MelaleucaCode.toEntity(): CodeEntity {
    return CodeEntity(code, state)
}
