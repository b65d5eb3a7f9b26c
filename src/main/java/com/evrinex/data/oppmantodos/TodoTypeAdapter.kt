package com.evrinex.data.oppmantodos

import com.google.gson.TypeAdapterFactory
import com.evrinex.data.oppmantodos.entity.ToDoItemEntity
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

fun createTodoTypeAdapter(): TypeAdapterFactory {
    // The labels basic, sales_script and digital_library_item map to the three subclasses. The
    // true flag keeps the type field in the JSON given to each subclass, so the type property is
    // filled too.
    val ra = RuntimeTypeAdapterFactory.of(ToDoItemEntity::class.java, "type", true).registerSubtype(
            ToDoItemEntity.BasicTodoItemEntity::class.java,
            "basic"
        ).registerSubtype(
            ToDoItemEntity.SalesScriptTodoItemEntity::class.java,
            "sales_script"
        ).registerSubtype(
            ToDoItemEntity.DLTodoItemEntity::class.java,
            "digital_library_item"
        )
    return ra
}
