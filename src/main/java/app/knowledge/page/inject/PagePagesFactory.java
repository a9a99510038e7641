/*
 * Provides the page update stream for knowledge pages, taken from the module's
 * getUpdateObservable. Each item is a Triple of an Integer-returning function, a KnowledgePages
 * value and an untyped third element. get and the static providePages follow the same path.
 */
package app.knowledge.page.inject;

import com.lorvodex.top.knowledge.bean.KnowledgePages;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;

public final class PagePagesFactory implements Factory<Observable<Triple<Function0<Integer>, KnowledgePages, Object>>> {

    private final KnowledgePagesViewBuilder.KnowledgePagesModule module;

    public PagePagesFactory(KnowledgePagesViewBuilder.KnowledgePagesModule module) {
        this.module = module;
    }

    public static PagePagesFactory create(KnowledgePagesViewBuilder.KnowledgePagesModule module){
        return new PagePagesFactory(module);
    }

    public static Observable<Triple<Function0<Integer>, KnowledgePages, Object>> providePages(KnowledgePagesViewBuilder.KnowledgePagesModule module) {
        // The module is called on every invocation, and a null return throws NullPointerException
        // with the @Provides message.
        return Preconditions.checkNotNull(module.getUpdateObservable(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Observable<Triple<Function0<Integer>, KnowledgePages, Object>> get() {
        return providePages(this.module);
    }
}
