package app.cards.user;

import app.core.controller.PresenterInjector;
import app.entities2.User2;
import app.cards.user.SingleUserCardBuilder.SingleUserCardComponent;
import app.cards.user.SingleUserCardBuilder.SingleUserCardDependency;
import app.cards.user.SingleUserCardBuilder.SingleUserCardRouter;

import l.m.c.a.CanIgnoreReturnValue;

import m.m.DoubleCheck;
import m.m.Preconditions;

import p.a.Observable;

import q.b.Provider;

import s.Triple;
import s.t2.t.Function0;

/**
 * Component that fills a SingleUserCardController: presenter and update observable come from the
 * router, the host activity and three event subjects from the dependency.
 */
public final class ViewComponentImpl implements SingleUserCardComponent {
    private Provider<CardPresenter> viewModelProvider;

    private Provider<Observable<Triple<Function0<Integer>, User2, Object>>> updateProvider;

    /**
     * Kept because the dependency's getters are called on every inject, unlike the router, which
     * is only read when the providers are created.
     */
    private final SingleUserCardDependency component;

    private ViewComponentImpl(SingleUserCardRouter object, SingleUserCardDependency component2) {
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
     * Only the router feeds the wrapped providers; the dependency is not read here.
     */
    private void initialize(SingleUserCardRouter object, SingleUserCardDependency component2) {
        this.viewModelProvider = DoubleCheck.b(ViewModelProvider.create(object));
        this.updateProvider = DoubleCheck.b(ViewUpdateObservableProvider.create(object));
    }

    /**
     * Router values come through the wrapped providers, while dependency values are fetched fresh
     * each call and passed through Preconditions.c with the component-method message.
     */
    @CanIgnoreReturnValue
    private SingleUserCardController injectView(SingleUserCardController instance) {
        PresenterInjector.setPresenter(instance, this.viewModelProvider.get());
        SingleUserCardMembersInjector.injectUpdateObservable(instance, this.updateProvider.get());
        SingleUserCardMembersInjector.injectActivity(instance, Preconditions.c(this.component.getStore(), "Cannot return null from a non-@Nullable component method"));
        // getIdEvents goes to the profile subject and getPageEvents to the recommend-user subject;
        // keep this pairing when changing either getter.
        SingleUserCardMembersInjector.injectProfileSubject(instance, Preconditions.c(this.component.getIdEvents(), "Cannot return null from a non-@Nullable component method"));
        SingleUserCardMembersInjector.injectRecommendUserSubject(instance, Preconditions.c(this.component.getPageEvents(), "Cannot return null from a non-@Nullable component method"));
        SingleUserCardMembersInjector.injectVideoSubject(instance, Preconditions.c(this.component.getActionEvents(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private SingleUserCardRouter module;

        private SingleUserCardDependency dependency;

        private Builder() {
        }

        public Builder setModule(SingleUserCardRouter module2) {
            this.module = Preconditions.b(module2);
            return this;
        }

        public Builder setDependency(SingleUserCardDependency dependency2) {
            this.dependency = Preconditions.b(dependency2);
            return this;
        }

        /**
         * Both module and dependency must have been set; each is checked with its class before the
         * component is made.
         */
        public SingleUserCardComponent build() {
            Preconditions.a(this.module, SingleUserCardRouter.class);
            Preconditions.a(this.dependency, SingleUserCardDependency.class);
            return new ViewComponentImpl(this.module, this.dependency);
        }
    }
}
