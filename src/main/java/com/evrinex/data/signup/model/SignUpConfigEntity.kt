/*
 * Builds the domain sign-up config, flattening compound fields into top-level entries before
 * mapping each one to its domain form.
 */
package com.evrinex.data.signup.model

import com.evrinex.core.signup.model.SignUpConfig

data class SignUpConfigEntity(
    val fields: List<SignUpFieldEntity>
) {
    fun toModel(): SignUpConfig {
        val list = mutableListOf<SignUpFieldEntity>()

        // Compound fields are flattened: their children take the parent's name as id
        fields.forEach { config ->
            if (config.type == COMPOUND_TYPE_NAME) {
                // A compound field with null or empty children adds nothing to the list.
                config.fields?.takeIf { it.isNotEmpty() }?.forEach {
                    // This changes the child entity itself, overwriting any id it had.
                    it.id = config.name
                    list += it
                }
            } else {
                list += config
            }
        }

        return SignUpConfig(
            list.map { it.toModel() }
        )
    }

    companion object {
        private const val COMPOUND_TYPE_NAME = "compound"
    }
}
