package skin.core;

/**
 * Source of a map from attribute name to the skin resource that backs it.
 */
public interface SkinMapProvider {

    public h.h.i_2<String,SkinResource> getSkinMap();

}
