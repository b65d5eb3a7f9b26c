/*
 * Sets up a component, built on Dagger's internal helpers, that fills report field views with
 * their collaborators. The builder collects a ViewModule and the app dependencies, and build()
 * rejects a missing one. The implementation then wires providers once, in initialize(): dependency
 * getters are wrapped as Providers, use cases come from factories, and the view, handlers and
 * player are memoized with DoubleCheck. Each inject method fetches the cached object and hands it
 * to the field's static injector, so fields injected through one component receive the same
 * handler or player instance.
 */
package app.di3;

import android.view.View;

import app.di.factory.ViewFactory;
import app.di.factory.ViewModule;

import com.evrinex.core.common.executor.PostExecutionThread;
import com.evrinex.core.common.executor.ThreadExecutor;
import com.evrinex.core.upload.interactor.GetFile;
import com.evrinex.core.upload.interactor.GetFile_Factory;
import com.evrinex.core.upload.repository.UploadRepository;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.FileField;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.FileFieldInjector;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.ImageField;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.ImageFieldInjector;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.VideoField;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.VideoFieldInjector;

import task.presenter.FileFieldHandler;
import presenter.FileFieldHandlerFactory;
import task.presenter.ImageFieldHandler;
import presenter.ImageFieldHandlerFactory;
import presenter.VideoPlayerFactory;
import task.presenter.VideoPlayer;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FileFieldComponent {
    /**
     * Each call returns a new, empty builder, so builders never share state.
     */
    public static FileFieldComponentBuilder builder() {
        return new FileFieldComponentBuilder();
    }

    public static final class FileFieldComponentBuilder {
        private ViewModule viewModule;

        private AppDependencies appDependencies;

        private FileFieldComponentBuilder() {
        }

        /**
         * Throws NullPointerException at once on a null module rather than at build time, and
         * returns this for chaining.
         */
        public FileFieldComponentBuilder setModule(ViewModule viewModule) {
            this.viewModule = Preconditions.checkNotNull(viewModule);
            return this;
        }

        /**
         * Same eager null check as setModule.
         */
        public FileFieldComponentBuilder setDependencies(AppDependencies appDependencies) {
            this.appDependencies = Preconditions.checkNotNull(appDependencies);
            return this;
        }

        /**
         * Both setters must have been called first; checkBuilderRequirement throws
         * IllegalStateException naming the missing class. Every build() makes a new component with
         * its own caches, so objects memoized in one are not shared with another.
         */
        public FieldInjector build() {
            Preconditions.checkBuilderRequirement(viewModule, ViewModule.class);
            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            return new FileFieldComponentImpl(viewModule, appDependencies);
        }
    }

    /**
     * Holds this component's providers and is created only through build().
     */
    private static final class FileFieldComponentImpl implements FieldInjector {
        private final FileFieldComponentImpl fileFieldComponentImpl = this;

        private Provider<View> view;

        private Provider<GetFile> getFile;

        private Provider<VideoPlayer> videoPlayer;

        private Provider<UploadRepository> uploadRepository;

        private Provider<ThreadExecutor> threadExecutor;

        private Provider<PostExecutionThread> postExecutionThread;

        private Provider<ImageFieldHandler> imageFieldHandler;

        private Provider<FileFieldHandler> fileFieldHandler;

        private FileFieldComponentImpl(ViewModule viewModuleParam,
                AppDependencies appDependenciesParam) {

            initialize(viewModuleParam, appDependenciesParam);

        }

        /**
         * Order matters: the three dependency Providers are assigned before GetFile_Factory.create
         * receives them, because the factory keeps the references it is handed at that moment.
         * Swapping these lines would give it null fields.
         */
        private void initialize(ViewModule viewModuleParam, AppDependencies appDependenciesParam) {

            this.view = DoubleCheck.provider(ViewFactory.create(viewModuleParam));
            this.uploadRepository = new UploadRepositoryProvider(appDependenciesParam);
            this.threadExecutor = new ThreadExecutorProvider(appDependenciesParam);
            this.postExecutionThread = new PostExecutionThreadProvider(appDependenciesParam);
            this.getFile = GetFile_Factory
                    .create(uploadRepository, threadExecutor, postExecutionThread);
            // ImageFieldHandlerFactory yields the ImageFieldHandler provider, and
            // VideoPlayerFactory yields the VideoPlayer provider. Both are built from getFile.
            this.imageFieldHandler = DoubleCheck
                    .provider(ImageFieldHandlerFactory.create());
            // Memoized like the image handler: the first get() creates the player, and later calls
            // in this component return that same instance.
            this.videoPlayer = DoubleCheck.provider(VideoPlayerFactory.create());
            // FileField views get one shared FileFieldHandler per component for the same reason.
            this.fileFieldHandler = DoubleCheck.provider(FileFieldHandlerFactory.create());
        }

        /**
         * Resolving fileFieldHandler.get() here, not in initialize(), delays creating the handler
         * until the first FileField is injected. The same instance is returned after its members
         * are set.
         */
        private FileField fillFileField(FileField instance) {
            FileFieldInjector.inject(instance, fileFieldHandler.get());
            return instance;
        }

        /**
         * The first ImageField injected creates the handler; later ones reuse it.
         */
        private ImageField fillImageField(ImageField instance) {
            ImageFieldInjector.inject(instance, imageFieldHandler.get());
            return instance;
        }

        /**
         * VideoField receives the memoized player, created on the first injection.
         */
        private VideoField fillVideoField(VideoField instance) {
            VideoFieldInjector.inject(instance, videoPlayer.get());
            return instance;
        }

        /**
         * The interface methods only delegate to the fill helpers and discard the returned
         * instance, because the argument is filled in place.
         */
        @Override
        public void injectFileField(FileField instance) {
            fillFileField(instance);
        }

        @Override
        public void injectImageField(ImageField instance) {
            fillImageField(instance);
        }

        @Override
        public void injectVideoField(VideoField instance) {
            fillVideoField(instance);
        }

        /**
         * Reads the dependency on every get() without caching, so a changed return from
         * AppDependencies is seen. checkNotNullFromComponent throws NullPointerException if the
         * getter returns null.
         */
        private static final class PostExecutionThreadProvider implements
                Provider<PostExecutionThread> {
            private final AppDependencies appDependencies;

            PostExecutionThreadProvider(AppDependencies appDependenciesParam) {
                this.appDependencies = appDependenciesParam;
            }

            @Override
            public PostExecutionThread get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getPostExecutionThread());
            }
        }

        /**
         * Same pattern for ThreadExecutor: there is no caching, and a null from the getter fails
         * at get() time rather than at build().
         */
        private static final class ThreadExecutorProvider implements Provider<ThreadExecutor> {
            private final AppDependencies appDependencies;

            ThreadExecutorProvider(AppDependencies appDependenciesParam) {
                this.appDependencies = appDependenciesParam;
            }

            @Override
            public ThreadExecutor get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getThreadExecutor());
            }
        }

        /**
         * Same pattern for UploadRepository; because null is caught only on get(), a dependency
         * object that returns no repository still builds successfully.
         */
        private static final class UploadRepositoryProvider implements
                Provider<UploadRepository> {
            private final AppDependencies appDependencies;

            UploadRepositoryProvider(AppDependencies appDependenciesParam) {
                this.appDependencies = appDependenciesParam;
            }

            @Override
            public UploadRepository get() {
                return Preconditions.checkNotNullFromComponent(appDependencies.getUploadRepository());
            }
        }
    }
}
