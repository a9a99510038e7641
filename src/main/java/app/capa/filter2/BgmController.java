package app.capa.filter2;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * The adjust sliders of AdjustManager.
 */
public class BgmController {

    /** The adjustments, named as AdjustManager's keys. */
    public enum Type { BRIGHTNESS, CONTRAST, COLOR_BALANCE, SATURATION, GRANULARITY }

    /**
     * One slider (0 to 100, 50 leaves the image as it is) and the filter it drives. reset goes
     * back to the value last committed.
     */
    public static class Value {
        private final GPUImageFilter filter;
        private int value = 50;
        private int committed = 50;

        public Value(GPUImageFilter filter) {
            this.filter = filter;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
            apply();
        }

        public void commit() {
            committed = value;
        }

        public void reset() {
            value = committed;
            apply();
        }

        private void apply() {
            // -1 at the slider's left end, 1 at its right end.
            float offset = (value - 50) / 50f;
            if (filter instanceof GPUImageBrightnessFilter) {
                ((GPUImageBrightnessFilter) filter).setBrightness(offset * 0.25f);
            } else if (filter instanceof GPUImageContrastFilter) {
                ((GPUImageContrastFilter) filter).setContrast(1f + offset * 0.5f);
            } else if (filter instanceof GPUImageSaturationFilter) {
                ((GPUImageSaturationFilter) filter).setSaturation(1f + offset);
            } else if (filter instanceof GPUImageWhiteBalanceFilter) {
                ((GPUImageWhiteBalanceFilter) filter).setTemperature(5000f + offset * 2000f);
            }
        }
    }
}
