package app.todo

import com.evrinex.core.oppmantodo.model.TodoItem
import com.evrinex.torvefen.presentation.todolist.model.TodoUIModel

fun TodoItem.toTodoUIModel() = when (this) {
    is TodoItem.BasicTodoItem -> TodoUIModel.BasicTodoItemUIModel(
        id = id,
        title = title,
        message = message,
        reason = reason,
        status = status,
        actionTheme = actionTheme,
        isExpired = isExpired
    )

    is TodoItem.DLTodoItem -> TodoUIModel.DLTodoItemUIModel(
        id = id,
        title = title,
        message = message,
        reason = reason,
        status = status,
        actionTheme = actionTheme,
        isExpired = isExpired,
        false,
        dlItem = dlItem,
        contact = contact,
        targetUserId = targetUserId
    )

    is TodoItem.SalesScriptTodoItem -> TodoUIModel.SalesScriptTodoItemUIModel(
        id = id,
        title = title,
        message = message,
        reason = reason,
        status = status,
        actionTheme = actionTheme,
        isExpired = isExpired,
        false,
        salesScript = salesScript,
        contact = contact,
        targetUserId = targetUserId
    )
}
