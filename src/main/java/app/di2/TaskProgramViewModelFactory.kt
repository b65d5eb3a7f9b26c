/*
 * Koin definition that builds a TaskProgramViewModel from five dependencies, each resolved by
 * explicit type from the scope passed to invoke.
 */
package app.di2

import app.programs.viewmodel.TaskProgramViewModel
import com.evrinex.core.program.refactor.interactor.GetTaskProgramById
import com.evrinex.core.tag.interactor.GetTagsUseCase
import com.evrinex.core.task.refactor.interactor.GetCombinedUserTasks
import com.evrinex.data.tag.manager.TagManager
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds TaskProgramViewModel. GetCombinedUserTasks is bound to the getCompletedTasks parameter
 * even though the names differ. GetTagsUseCase and TagManager are injected separately.
 */
internal object TaskProgramViewModelFactory : Function2<Scope, ParametersHolder, TaskProgramViewModel> {
    /**
     * Runs each time the view model is requested; the params holder is never read, so call-site
     * arguments don't change the result.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TaskProgramViewModel {
        // Lookups run in argument order, so the first unbound type throws and nothing is
        // constructed.
        return TaskProgramViewModel(
            translationsManager = scope.get<TranslationsManager>(),
            getTagsUseCase = scope.get<GetTagsUseCase>(),
            getCombinedUserTasks = scope.get<GetCombinedUserTasks>(),
            getTaskProgramById = scope.get<GetTaskProgramById>(),
            tagManager = scope.get<TagManager>(),
        )
    }
}
