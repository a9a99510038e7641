/*
 * A GPUImageFilterGroup that holds one GPU filter per adjustment key. Each filter is wrapped in a
 * BgmController.Value kept in adjustItems. Integer values are mirrored in adjustValues, at the
 * slot given by the key's index in the static adjustOrder list. A key must go through
 * createAdjustItem, directly or through updateValue with needCreate, before setValue will record
 * anything for it. hasChanges and isDefault judge only the mirrored slots, against 50 for the
 * first four and 0 for granularity. reset clears the map, the slots and the filter lists, then
 * adds back a single brightness filter.
 */
package app.capa.filter2;

import java.util.ArrayList;
import java.util.HashMap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

@Deprecated
public class AdjustManager extends GPUImageFilterGroup {

    private static final String BRIGHTNESS_KEY = "BRIGHTNESS";
    private static final String CONTRAST_KEY = "CONTRAST";
    private static final String COLOR_BALANCE_KEY = "COLOR_BALANCE";
    private static final String SATURATION_KEY = "SATURATION";
    private static final String GRANULARITY_KEY = "GRANULARITY";
    /**
     * Filled once in the static block, and each key's index is its slot in adjustValues. Its order
     * must stay in step with the defaults in adjustValues.
     */
    private static ArrayList<String> adjustOrder = new ArrayList<>();

    /**
     * Holds only keys that have passed through createAdjustItem, including unrecognised ones.
     */
    private HashMap<String, BgmController.Value> adjustItems = new HashMap<>();
    /**
     * Slot i belongs to adjustOrder.get(i). The last slot is granularity, whose neutral value is 0
     * rather than 50.
     */
    private int[] adjustValues = new int[]{50, 50, 50, 50, 0};

    static {
        adjustOrder.add(BRIGHTNESS_KEY);
        adjustOrder.add(CONTRAST_KEY);
        adjustOrder.add(COLOR_BALANCE_KEY);
        adjustOrder.add(SATURATION_KEY);
        adjustOrder.add(GRANULARITY_KEY);
    }

    /**
     * Starts the group with one brightness filter. That filter is not entered in adjustItems, so
     * key-based calls do not reach it.
     */
    public AdjustManager() {
        jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter adjustItem = new jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter(1.5f);
        addFilter(adjustItem);
        BgmController.Value value = new BgmController.Value(adjustItem);
        value.setValue(50);
    }

    @Override
    public void addFilter(GPUImageFilter item) {
        super.addFilter(item);
    }

    /**
     * Resets each registered Value, then copies the Value's value after the reset into the
     * matching slot. Unrecognised keys are reset but fill no slot.
     */
    public void resetAll() {
        for (String key : adjustItems.keySet()) {
            resetAdjust(key);
            int idx = adjustOrder.indexOf(key);
            if (idx >= 0 && idx < adjustValues.length) {
                adjustValues[idx] = adjustItems.get(key).getValue();
            }
        }
    }

    /**
     * An unknown or unregistered key falls outside the slot range and yields 50.
     */
    public int getValue(String key) {
        int idx = adjustOrder.indexOf(key);
        if (idx >= 0 && idx < adjustValues.length) {
            return adjustValues[idx];
        }
        return 50;
    }

    public HashMap<String, BgmController.Value> getAdjustItems() {
        return adjustItems;
    }

    /**
     * A key that is already registered returns the existing Value unchanged. A null key passes
     * containsKey but throws NullPointerException at the string switch.
     */
    public BgmController.Value createAdjustItem(String key, int value) {
        if (adjustItems.containsKey(key)) {
            return adjustItems.get(key);
        }
        GPUImageFilter adjustItem = null;
        switch (key) {
            case BRIGHTNESS_KEY:
                adjustItem = new jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter(1.5f);
                break;
            case CONTRAST_KEY:
                adjustItem = new GPUImageContrastFilter(2f);
                break;
            case COLOR_BALANCE_KEY:
                adjustItem = new GPUImageWhiteBalanceFilter();
                break;
            case SATURATION_KEY:
                adjustItem = new GPUImageSaturationFilter(1f);
                break;
            case GRANULARITY_KEY:
                adjustItem = new GPUImageWhiteBalanceFilter();
                break;
            default:
                break;
        }
        BgmController.Value itemData;
        // Only recognised keys add a filter to the group. The Value is registered before setValue
        // and reset run on it.
        if (adjustItem != null) {
            addFilter(adjustItem);
            itemData = new BgmController.Value(adjustItem);
            adjustItems.put(key, itemData);
            itemData.setValue(itemData.getValue());
            itemData.reset();
        } else {
            // An unrecognised key still gets a Value that wraps no filter. It then passes
            // containsKey checks, but never gets a slot in adjustValues.
            itemData = new BgmController.Value(adjustItem);
            adjustItems.put(key, itemData);
        }
        return itemData;
    }

    /**
     * Compares every slot with its default (50 for the first four, 0 for granularity), matching
     * isDefault.
     */
    public boolean hasChanges() {
        for (int i = 0; i < adjustValues.length; i++) {
            if (adjustValues[i] != (i <= 3 ? 50 : 0)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the same verdict as !hasChanges, but checks every slot instead of stopping at the
     * first difference.
     */
    public boolean isDefault() {
        boolean result = true;
        for (int i = 0; i < adjustValues.length; i++) {
            if (i <= 3) {
                result &= (adjustValues[i] == 50);
            } else {
                result &= (adjustValues[i] == 0);
            }
        }
        return result;
    }

    /**
     * Does nothing for keys that were never created.
     */
    public void commitAdjust(String key) {
        if (adjustItems.containsKey(key)) {
            BgmController.Value value = adjustItems.get(key);
            value.commit();
        }
    }

    /**
     * After this, earlier keys are unregistered, so setValue ignores them until createAdjustItem
     * runs again.
     */
    public void reset() {
        adjustItems.clear();
        // Restores every slot to its initial default: 50 for the first four, 0 for granularity.
        for (int i = 0; i < adjustValues.length; i++) {
            adjustValues[i] = i <= 3 ? 50 : 0;
        }
        if (getFilters() != null) {
            getFilters().clear();
        }
        if (getMergedFilters() != null) {
            getMergedFilters().clear();
        }
        jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter adjustItem = new jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter(1.5f);
        addFilter(adjustItem);
        BgmController.Value value = new BgmController.Value(adjustItem);
        value.setValue(50);
    }

    /**
     * Affects only the Value; the mirrored slot keeps its old number until resetAll or setValue
     * updates it.
     */
    public void resetAdjust(String key) {
        if (adjustItems.containsKey(key)) {
            BgmController.Value value = adjustItems.get(key);
            value.reset();
        }
    }

    /**
     * Unregistered keys change nothing, neither the filter nor the slot. For example,
     * setValue("CONTRAST", 70) before createAdjustItem("CONTRAST", …) is lost.
     */
    public void setValue(String key, int value) {
        if (adjustItems.containsKey(key)) {
            adjustItems.get(key).setValue(value);
            int idx = adjustOrder.indexOf(key);
            if (idx >= 0 && idx < adjustValues.length) {
                adjustValues[idx] = value;
            }
        }
    }

    /**
     * With needCreate set, the key is registered first, so the following setValue takes effect.
     */
    public void updateValue(String key, int value, boolean needCreate) {
        if (needCreate) {
            createAdjustItem(key, value);
        }
        setValue(key, value);
    }

    /**
     * Two managers are equal when their adjustItems maps have equal entries, which relies on
     * BgmController.Value equality. Otherwise the group's own equals decides.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AdjustManager)) {
            return false;
        }
        AdjustManager adjustManager = (AdjustManager) obj;
        if (adjustItems.equals(adjustManager.getAdjustItems())) {
            return true;
        }

        return super.equals(obj);
    }
}
