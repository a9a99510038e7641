/*
 * Maps the time span from startTime to endTime onto tick marks for a ruler of displayWidth pixels,
 * at one of ten granularities. Each granularity is a SizeParam stored under a UnitValue key. The
 * selected one, currSizeParam, supplies unitValue, unitCount, largeValue and displayCount, which
 * the tick list, the widths and the labels all read. Setting endTime or calling selectSizeParam
 * rebuilds scaleList, but changing startTime or displayWidth does not, so startTime should be set
 * before endTime. selectUnit picks a granularity by comparing a position with the width each
 * granularity would give, and formatScaleLabel turns a tick into an mm:ss or frame label.
 */
package capa.library.scale

import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.floor

class TimeScale {
    var startTime: Long = 0

    var endTime: Long = 0
        set(value) {
            // the end is only taken while a size param is selected
            if (currSizeParam != null) {
                field = value
            }
            // This runs even when the new value was dropped, so the list is then rebuilt for the
            // old span.
            rebuildScaleList()
        }

    /**
     * Only getRatio reads this, so it changes widths and selectUnit thresholds but never
     * scaleList.
     */
    var displayWidth : Int = 0

    /**
     * formatScaleLabel passes startTime plus the tick offset to this as a millisecond value, for
     * ticks whose offset is a whole number of seconds.
     */
    var simpleDateFormat: SimpleDateFormat = SimpleDateFormat("mm:ss", Locale.US)
    /**
     * rebuildScaleList clears and refills this list in place, so a caller holding it sees every
     * rebuild.
     */
    val scaleList : MutableList<ScaleItem> = mutableListOf()

    /**
     * This is declared before the init block so it exists when init fills it, and init puts one
     * entry under each of the ten UnitValue keys.
     */
    private val sizeParamMap = HashMap<UnitValue, SizeParam>()
    /**
     * This is null only until init runs, and selectSizeParam assigns only values found in the map,
     * so afterwards it stays non-null.
     */
    private var currSizeParam: SizeParam? = null
    enum class UnitValue {
        UNITVALUE_1_FRAME,
        UNITVALUE_5_FRAME,
        UNITVALUE_10_FRAME,
        UNITVALUE_15_FRAME,
        UNITVALUE_1_SECOND,
        UNITVALUE_2_SECOND,
        UNITVALUE_3_SECOND,
        UNITVALUE_5_SECOND,
        UNITVALUE_10_SECOND,
        UNITVALUE_20_SECOND
    }

    init {
        val t20S = SizeParam(20, 10, 1000, 20)
        sizeParamMap[UnitValue.UNITVALUE_20_SECOND] = t20S

        val t10S = SizeParam(10, 5, 1000, 20)
        sizeParamMap[UnitValue.UNITVALUE_10_SECOND] = t10S

        val t5S = SizeParam(5000, 2500, 1, 20)
        sizeParamMap[UnitValue.UNITVALUE_5_SECOND] = t5S

        val t3S = SizeParam(3000, 1500, 1, 20)
        sizeParamMap[UnitValue.UNITVALUE_3_SECOND] = t3S

        val t2S = SizeParam(2000, 1000, 1, 20)
        sizeParamMap[UnitValue.UNITVALUE_2_SECOND] = t2S

        val t1S = SizeParam(1000, 500, 1, 20)
        sizeParamMap[UnitValue.UNITVALUE_1_SECOND] = t1S

        val t15F = SizeParam(500, 250, 1, 20)
        sizeParamMap[UnitValue.UNITVALUE_15_FRAME] = t15F

        val t10F = SizeParam(250, 125, 1, 20)
        sizeParamMap[UnitValue.UNITVALUE_10_FRAME] = t10F

        val t5F = SizeParam(166, 83, 1, 20)
        sizeParamMap[UnitValue.UNITVALUE_5_FRAME] = t5F

        val t1F = SizeParam(83, 17, 1, 20)
        sizeParamMap[UnitValue.UNITVALUE_1_FRAME] = t1F

        // The one-second entry is selected at the start, so the getters read a real SizeParam
        // right after construction.
        currSizeParam = sizeParamMap[UnitValue.UNITVALUE_1_SECOND]
    }

    /**
     * The range is inclusive, so there is one item per whole unitValue*unitCount step in the span
     * plus one for the start. A 10000 ms span with a product of 1000 gives items 0 through 10. If
     * endTime is below startTime, the list ends up empty.
     */
    private fun rebuildScaleList() {
        scaleList.clear()

        for (i in 0..floor((this.endTime - this.startTime) * 1f / (unitValue * unitCount)).toInt()) {
            scaleList.add(ScaleItem().also { scaleItem ->
                scaleItem.setLargeScale(i%(largeValue/unitValue)==0)
                scaleItem.setScaleValue(i)
            })
        }
    }

    val unitCount : Int
        get() {
            // This getter and the ones beside it fall back to 0 when nothing is selected.
            return currSizeParam?.getUnitCount() ?: 0
        }
    val displayCount : Int
        get() {
            return currSizeParam?.getDisplayCount() ?: 0
        }
    val largeValue : Int
        get() {
            return currSizeParam?.getLargeValue() ?: 0
        }

    fun getRatio(sizeParam: SizeParam) : Float {
        // largeValue/unitValue comes from the given param and is integer division, but
        // displayCount comes from the current selection. With displayWidth 800, a ratio of 2 and
        // displayCount 20, the result is 800 / 40 = 20f.
        return (displayWidth * 1f/ (sizeParam.getLargeValue()/sizeParam.getUnitValue() * displayCount))
    }

    val scaleCount : Float
        get() {
            var result = 0f
            currSizeParam?.let {
                // This is the fractional number of steps, so a 2500 ms span with a product of 1000
                // gives 2.5f.
                result = ((endTime - startTime) * 1f) / (it.getUnitCount() * it.getUnitValue())
            }
            return result
        }
    val scaleWidth: Int
        get() {
            // This uses the same formula as each selectUnit threshold, applied to the current
            // selection.
            return getPositionOf(currSizeParam)
        }

    fun formatScaleLabel(scaler: ScaleItem?): String {
        // The label stays empty for a null item or when the formatter throws
        // IllegalArgumentException.
        var label = ""
        scaler?.let {
            try {
                // The offset from startTime is the item value times unitValue times unitCount. For
                // example, item 3 with unitValue 500 and unitCount 1 gives 1500.
                val scale = (it.getScaleValue() * unitValue).toLong() * unitCount
                val scaleTime = startTime + scale

                // Any sub-second remainder wins, so such a tick shows only a frame label: 1500
                // sends 500 to formatFrameLabel, while 3000 formats startTime + 3000.
                label = if (scale % 1000 > 0) {
                    formatFrameLabel(scale % 1000)
                } else {
                    simpleDateFormat.format(scaleTime)
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        return label
    }

    // the sub-second remainder is labelled in steps of 1000/6 ms
    fun formatFrameLabel(duration: Long): String {
        // Dividing by 1000/6 is the same as multiplying by 6/1000, so 500 ms gives 3.0 and 250 ms
        // gives 1.5.
        val durationFrame = duration / (1000f / 6f)
        // 3.0 maps to 15f and 1.5 maps to 5f. Values below 1, or 6 and above, reach the else
        // branch, which also returns 5f.
        return when {
            durationFrame >= 1f && durationFrame < 2f -> "5f"
            durationFrame >= 2f && durationFrame < 3f -> "10f"
            durationFrame >= 3f && durationFrame < 4f -> "15f"
            durationFrame >= 4f && durationFrame < 5f -> "20f"
            durationFrame >= 5f && durationFrame < 6f -> "25f"
            else -> "5f"
        }
    }

    val unitValue : Int
        get() {
            return currSizeParam?.getUnitValue() ?: 0
        }

    fun getUnitPosition(unitModel: UnitValue?): Int {
        // A null or unmapped key yields 0, because getPositionOf returns 0 for null.
        return getPositionOf(sizeParamMap[unitModel])
    }
    fun getPositionOf(sizeParam: SizeParam?): Int {
        var position = 0
        if (sizeParam != null) {
            // Long division truncates before scaling, so a 60500 ms span with a product of 1000
            // gives 60 and a position of 60 * 8 * getRatio(sizeParam).
            val scaleAmount = ((endTime - startTime) / (sizeParam.getUnitCount() * sizeParam.getUnitValue())).toInt()
            val widthPerScale = getRatio(sizeParam)
            position = (scaleAmount * 8 * widthPerScale).toInt()
        }
        return position
    }
    fun selectUnit(position: Int): Boolean {
        // The branches are tested in order from the UNITVALUE_20_SECOND position onward, the first
        // match wins, and every bound is recomputed from the current span and width. The first
        // four ranges exclude their upper end while the later ones include it, so a position equal
        // to a bound shared by two closed ranges goes to the earlier branch. The method returns
        // false and selects nothing when no range matches, for example below the 20-second
        // position.
        return when (position) {
            in getUnitPosition(UnitValue.UNITVALUE_20_SECOND) until getUnitPosition(UnitValue.UNITVALUE_10_SECOND)-> {
                selectSizeParam(UnitValue.UNITVALUE_20_SECOND)
                true
            }
            in getUnitPosition(UnitValue.UNITVALUE_10_SECOND) until getUnitPosition(UnitValue.UNITVALUE_5_SECOND)-> {
                selectSizeParam(UnitValue.UNITVALUE_10_SECOND)
                true
            }
            in getUnitPosition(UnitValue.UNITVALUE_5_SECOND) until getUnitPosition(UnitValue.UNITVALUE_3_SECOND) -> {
                selectSizeParam(UnitValue.UNITVALUE_5_SECOND)
                true
            }
            in getUnitPosition(UnitValue.UNITVALUE_3_SECOND) until getUnitPosition(UnitValue.UNITVALUE_2_SECOND) -> {
                selectSizeParam(UnitValue.UNITVALUE_3_SECOND)
                true
            }
            in getUnitPosition(UnitValue.UNITVALUE_2_SECOND)..getUnitPosition(UnitValue.UNITVALUE_1_SECOND)-> {
                selectSizeParam(UnitValue.UNITVALUE_2_SECOND)
                true
            }
            in getUnitPosition(UnitValue.UNITVALUE_1_SECOND)..getUnitPosition(UnitValue.UNITVALUE_15_FRAME)-> {
                selectSizeParam(UnitValue.UNITVALUE_1_SECOND)
                true
            }
            in getUnitPosition(UnitValue.UNITVALUE_15_FRAME)..getUnitPosition(UnitValue.UNITVALUE_10_FRAME)-> {
                selectSizeParam(UnitValue.UNITVALUE_15_FRAME)
                true
            }
            in getUnitPosition(UnitValue.UNITVALUE_10_FRAME)..getUnitPosition(UnitValue.UNITVALUE_5_FRAME)-> {
                selectSizeParam(UnitValue.UNITVALUE_10_FRAME)
                true
            }
            in getUnitPosition(UnitValue.UNITVALUE_5_FRAME)..getUnitPosition(UnitValue.UNITVALUE_1_FRAME)-> {
                selectSizeParam(UnitValue.UNITVALUE_5_FRAME)
                true
            }
            in maxOf(getUnitPosition(UnitValue.UNITVALUE_5_FRAME), getUnitPosition(UnitValue.UNITVALUE_1_FRAME))..Int.MAX_VALUE-> {
                selectSizeParam(UnitValue.UNITVALUE_1_FRAME)
                true
            }

            else -> false
        }
    }

    /**
     * This repeats selectUnit's conditions without selecting anything, so it is true exactly when
     * selectUnit would return true, and the two must be changed together.
     */
    fun isWithinRange(position: Int) =
        position in getUnitPosition(UnitValue.UNITVALUE_20_SECOND) until getUnitPosition(UnitValue.UNITVALUE_10_SECOND) ||
                position in getUnitPosition(UnitValue.UNITVALUE_10_SECOND) until getUnitPosition(UnitValue.UNITVALUE_5_SECOND) ||
                position in getUnitPosition(UnitValue.UNITVALUE_5_SECOND) until getUnitPosition(UnitValue.UNITVALUE_3_SECOND) ||
                position in getUnitPosition(UnitValue.UNITVALUE_3_SECOND) until getUnitPosition(UnitValue.UNITVALUE_2_SECOND) ||
                position in getUnitPosition(UnitValue.UNITVALUE_2_SECOND)..getUnitPosition(UnitValue.UNITVALUE_1_SECOND) ||
                position in getUnitPosition(UnitValue.UNITVALUE_1_SECOND)..getUnitPosition(UnitValue.UNITVALUE_15_FRAME) ||
                position in getUnitPosition(UnitValue.UNITVALUE_15_FRAME)..getUnitPosition(UnitValue.UNITVALUE_10_FRAME) ||
                position in getUnitPosition(UnitValue.UNITVALUE_10_FRAME)..getUnitPosition(UnitValue.UNITVALUE_5_FRAME) ||
                position in getUnitPosition(UnitValue.UNITVALUE_5_FRAME)..getUnitPosition(UnitValue.UNITVALUE_1_FRAME) ||
                position >= getUnitPosition(UnitValue.UNITVALUE_5_FRAME) && position >= getUnitPosition(UnitValue.UNITVALUE_1_FRAME)

    fun selectSizeParam(unitModel: UnitValue?) {
        // A null or unmapped key leaves both the selection and scaleList unchanged.
        sizeParamMap[unitModel]?.let {
                currSizeParam = it
                rebuildScaleList()
        }
    }
}
