/*
 * Keeps a map from attribute name to SkinResource. addEntry replaces any earlier entry under the
 * same name, and getSkinMap returns the live map itself.
 */
package skin.core;

public class DefaultSkinMapProvider implements SkinMapProvider {

    private androidx.collection.SimpleArrayMap<String,SkinResource> skinMap = new androidx.collection.SimpleArrayMap<>();

    @Override
    public androidx.collection.SimpleArrayMap<String, SkinResource> getSkinMap() {
        return skinMap;
    }


    public void addEntry(String attr,int resId,String resType){
        skinMap.put(attr,new SkinResource(resId,resType));
    }

}
