/*
 * Holds one Provider for each of the seven use cases the unit result presenter needs, and calls
 * every one of them each time get() runs. Whether two presenters share a use case instance
 * therefore depends on how those providers are bound. create and the public constructor do the
 * same thing.
 */
package presenter;

import com.evrinex.core.task.interactor.DraftExternalLinkUnit;
import com.evrinex.core.task.interactor.DraftUnit;
import com.evrinex.core.task.interactor.ReDraftExternalLinkUnit;
import com.evrinex.core.task.interactor.ReDraftUnit;
import com.evrinex.core.task.interactor.RetryUnit;
import com.evrinex.core.task.interactor.SubmitDraftedUnit;
import com.evrinex.core.task.interactor.SubmitUnit;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the presenter that submits, drafts and retries unit results; each get() makes a new one.
 */
public final class ResultPresenterFactory implements Factory<UnitResultPresenter> {
  /**
   * Fields keep the constructor's argument order, which is also the order UnitResultPresenter
   * takes them in. All seven types differ, so passing them in the wrong order fails at compile
   * time.
   */
  private final Provider<SubmitUnit> submitUnitProvider;
  private final Provider<SubmitDraftedUnit> submitDraftedUnitProvider;
  private final Provider<RetryUnit> retryUnitProvider;
  private final Provider<DraftUnit> draftUnitProvider;
  private final Provider<ReDraftUnit> reDraftUnitProvider;
  private final Provider<DraftExternalLinkUnit> draftExternalLinkUnitProvider;
  private final Provider<ReDraftExternalLinkUnit> reDraftExternalLinkUnitProvider;

  public ResultPresenterFactory(Provider<SubmitUnit> submitUnitProvider,
      Provider<SubmitDraftedUnit> submitDraftedUnitProvider, Provider<RetryUnit> retryUnitProvider,
      Provider<DraftUnit> draftUnitProvider, Provider<ReDraftUnit> reDraftUnitProvider,
      Provider<DraftExternalLinkUnit> draftExternalLinkUnitProvider,
      Provider<ReDraftExternalLinkUnit> reDraftExternalLinkUnitProvider) {
    this.submitUnitProvider = submitUnitProvider;
    this.submitDraftedUnitProvider = submitDraftedUnitProvider;
    this.retryUnitProvider = retryUnitProvider;
    this.draftUnitProvider = draftUnitProvider;
    this.reDraftUnitProvider = reDraftUnitProvider;
    this.draftExternalLinkUnitProvider = draftExternalLinkUnitProvider;
    this.reDraftExternalLinkUnitProvider = reDraftExternalLinkUnitProvider;
  }

  @Override
  public UnitResultPresenter get() {
    // Calls each provider in declaration order. A provider that throws stops the build, and no
    // presenter is returned.
    return new UnitResultPresenter(submitUnitProvider.get(), submitDraftedUnitProvider.get(),
        retryUnitProvider.get(), draftUnitProvider.get(), reDraftUnitProvider.get(),
        draftExternalLinkUnitProvider.get(), reDraftExternalLinkUnitProvider.get());
  }

  /**
   * Same as the constructor. The providers are stored as given and are not called until get().
   */
  public static ResultPresenterFactory create(Provider<SubmitUnit> submitUnitProvider,
      Provider<SubmitDraftedUnit> submitDraftedUnitProvider, Provider<RetryUnit> retryUnitProvider,
      Provider<DraftUnit> draftUnitProvider, Provider<ReDraftUnit> reDraftUnitProvider,
      Provider<DraftExternalLinkUnit> draftExternalLinkUnitProvider,
      Provider<ReDraftExternalLinkUnit> reDraftExternalLinkUnitProvider) {
    return new ResultPresenterFactory(submitUnitProvider, submitDraftedUnitProvider,
        retryUnitProvider, draftUnitProvider, reDraftUnitProvider, draftExternalLinkUnitProvider,
        reDraftExternalLinkUnitProvider);
  }
}
