/*
 * Builds and wires the dependencies of an OperateInteractor for the bottom-sheet operate dialog.
 * The Builder takes an OperateModule and an OperateDependencies, and both are required. The
 * constructor then wraps four module factories in DoubleCheck providers, so the presenter,
 * adapter, item list and dialog are each made once per component and shared by every interactor it
 * injects. inject then fills the interactor, reading the dialog context and item-click stream
 * fresh from the dependencies object on each call.
 */
package app.dialog.operate.sheet;

import app.core.controller.PresenterInjector;
import app.foundation.Dialog2;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.List;
import javax.inject.Provider;
import com.drakeet.multitype.MultiTypeAdapter;

public final class BottomSheetOperateComponent implements BottomSheetOperateBuilder.OperateComponent {
    private Provider<OperatePresenter> configProvider;

    private Provider<MultiTypeAdapter> adapterProvider;

    private Provider<List<OperateItem>> dataListProvider;

    private Provider<Dialog2> dialogProvider;

    /**
     * Kept because the dialog context and data stream are read from it at every inject call, not
     * cached like the module-backed values.
     */
    private final BottomSheetOperateBuilder.OperateDependencies secondModule;

    private BottomSheetOperateComponent(BottomSheetOperateBuilder.OperateModule firstModule, BottomSheetOperateBuilder.OperateDependencies secondModule) {
        this.secondModule = secondModule;
        initialize(firstModule, secondModule);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final BottomSheetOperateBuilder.OperateModule firstModule, final BottomSheetOperateBuilder.OperateDependencies secondModule) {
        this.configProvider = DoubleCheck.provider(OperateConfigFactory.create(firstModule));
        this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(firstModule));
        this.dataListProvider = DoubleCheck.provider(DataListFactory.create(firstModule));

        this.dialogProvider = DoubleCheck.provider(OperateDialogFactory.create(firstModule));
    }

    @Override
    public void inject(OperateInteractor controller) {
        injectBottomSheetOperateDialogController(controller);
    }

    @CanIgnoreReturnValue
    private OperateInteractor injectBottomSheetOperateDialogController(OperateInteractor instance) {
        PresenterInjector.setPresenter(instance, configProvider.get());
        BottomSheetOperateMembersInjector.injectAdapter(instance, adapterProvider.get());
        // If getDialogContext returns null, NullPointerException is thrown here after the
        // presenter and adapter are already set, which leaves the interactor partly filled.
        BottomSheetOperateMembersInjector.injectActivity(instance, Preconditions.checkNotNull(secondModule.getDialogContext(), "Cannot return null from a non-@Nullable component method"));

        BottomSheetOperateMembersInjector.injectDataList(instance, dataListProvider.get());

        BottomSheetOperateMembersInjector.injectDialog(instance, dialogProvider.get());

        BottomSheetOperateMembersInjector.injectItemClicksSubject(instance, Preconditions.checkNotNull(secondModule.getDataStream(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }


    public static final class Builder {
        private BottomSheetOperateBuilder.OperateModule firstModule;

        private BottomSheetOperateBuilder.OperateDependencies secondModule;

        private Builder() {
        }

        public BottomSheetOperateBuilder.OperateComponent build() {
            // checkBuilderRequirement throws IllegalStateException when a module setter was never
            // called, so build fails at once rather than producing providers over a null module.
            Preconditions.checkBuilderRequirement(firstModule, BottomSheetOperateBuilder.OperateModule.class);
            Preconditions.checkBuilderRequirement(secondModule, BottomSheetOperateBuilder.OperateDependencies.class);
            return new BottomSheetOperateComponent(firstModule, secondModule);
        }

        public Builder firstModule(BottomSheetOperateBuilder.OperateModule firstModule) {
            // Null is refused at the setter with NullPointerException, so build only ever sees a
            // module that is either unset or non-null.
            this.firstModule = Preconditions.checkNotNull(firstModule);
            return this;
        }

        public Builder secondModule(BottomSheetOperateBuilder.OperateDependencies secondModule) {
            this.secondModule = Preconditions.checkNotNull(secondModule);
            return this;
        }
    }
}
