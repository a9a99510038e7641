package app.cards.user;

import app.core.controller.PresenterInjector;
import app.entities2.User2;
import app.cards.user.SingleUserCardBuilder.SingleUserCardComponent;
import app.cards.user.SingleUserCardBuilder.SingleUserCardDependency;
import app.cards.user.SingleUserCardBuilder.SingleUserCardModule;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

import kotlin.Triple;
import kotlin.jvm.functions.Function0;

/**
 * Component that fills a SingleUserCardController: presenter and update observable come from the
 * module, the host activity and three event subjects from the dependency.
 */
public final class ViewComponentImpl implements SingleUserCardComponent {
    private Provider<CardPresenter> viewModelProvider;

    private Provider<Observable<Triple<Function0<Integer>, User2, Object>>> updateProvider;

    /**
     * Kept because the dependency's getters are called on every inject, unlike the module, which
     * is only read when the providers are created.
     */
    private final SingleUserCardDependency component;

    private ViewComponentImpl(SingleUserCardModule object, SingleUserCardDependency component2) {
        this.component = component2;
        initialize(object, component2);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(SingleUserCardController instance) {
        injectView(instance);
    }

    /**
     * Only the module feeds the wrapped providers; the dependency is not read here.
     */
    private void initialize(SingleUserCardModule object, SingleUserCardDependency component2) {
        this.viewModelProvider = DoubleCheck.provider(ViewModelProvider.create(object));
        this.updateProvider = DoubleCheck.provider(ViewUpdateObservableProvider.create(object));
    }

    /**
     * Router values come through the wrapped providers, while dependency values are fetched fresh
     * each call and passed through Preconditions.checkNotNull with the component-method message.
     */
    @CanIgnoreReturnValue
    private SingleUserCardController injectView(SingleUserCardController instance) {
        PresenterInjector.setPresenter(instance, this.viewModelProvider.get());
        SingleUserCardMembersInjector.injectUpdateObservable(instance, this.updateProvider.get());
        SingleUserCardMembersInjector.injectActivity(instance, Preconditions.checkNotNull(this.component.getStore(), "Cannot return null from a non-@Nullable component method"));
        // getIdEvents goes to the profile subject and getPageEvents to the recommend-user subject;
        // keep this pairing when changing either getter.
        SingleUserCardMembersInjector.injectProfileSubject(instance, Preconditions.checkNotNull(this.component.getIdEvents(), "Cannot return null from a non-@Nullable component method"));
        SingleUserCardMembersInjector.injectRecommendUserSubject(instance, Preconditions.checkNotNull(this.component.getPageEvents(), "Cannot return null from a non-@Nullable component method"));
        SingleUserCardMembersInjector.injectVideoSubject(instance, Preconditions.checkNotNull(this.component.getActionEvents(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private SingleUserCardModule module;

        private SingleUserCardDependency dependency;

        private Builder() {
        }

        public Builder setModule(SingleUserCardModule module2) {
            this.module = Preconditions.checkNotNull(module2);
            return this;
        }

        public Builder setDependency(SingleUserCardDependency dependency2) {
            this.dependency = Preconditions.checkNotNull(dependency2);
            return this;
        }

        /**
         * Both module and dependency must have been set; each is checked with its class before the
         * component is made.
         */
        public SingleUserCardComponent build() {
            Preconditions.checkBuilderRequirement(this.module, SingleUserCardModule.class);
            Preconditions.checkBuilderRequirement(this.dependency, SingleUserCardDependency.class);
            return new ViewComponentImpl(this.module, this.dependency);
        }
    }
}
