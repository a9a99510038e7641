/*
 * Supplies a map from attribute name to its SkinResource.
 */
package skin.core;

public interface SkinMapProvider {

    public androidx.collection.SimpleArrayMap<String,SkinResource> getSkinMap();

}
