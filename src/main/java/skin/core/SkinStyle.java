/*
 * Mutable holder that ties a style name and style id to a SkinHandler. The handler is stored in
 * the field named provider and returned by getProvider, and the constructor takes the name, id and
 * handler in that order.
 */
package skin.core;

import skin.view.handler.SkinHandler;

public class SkinStyle {
    private String name;
    private SkinHandler provider;
    private int styleId;

    public SkinStyle(String name,int styleId,SkinHandler provider) {
        this.name = name;
        this.provider = provider;
        this.styleId = styleId;
    }

    public int getStyleId() {
        return styleId;
    }

    public String getName() {
        return name;
    }

    public SkinHandler getProvider() {
        return provider;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvider(SkinHandler provider) {
        this.provider = provider;
    }
}
