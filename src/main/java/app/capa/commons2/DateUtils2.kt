/*
 * Formats the current date and time from the device clock into fixed patterns, and maps month
 * numbers to upper-case English names or abbreviations. Each call builds its own SimpleDateFormat
 * or Calendar, so no formatter state is shared between calls. convertDate re-reads a string in one
 * pattern and writes it in another. It returns an empty string on any failure.
 */
package app.capa.commons2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateUtils2{
    companion object Helpers{
        fun getCurrentDateCompact():String{
            // Locale.US keeps the output pattern fixed to year, month, day as plain digits,
            // whatever the device locale.
            val sdf = SimpleDateFormat("yyyyMMdd", Locale.US)
            val date = Date()
            return sdf.format(date).toString()
        }

        fun getCurrentDateTimeCompact():String{
            // MMddHHmm has no year and uses a 24-hour hour, so the same value comes back each
            // year.
            val sdf = SimpleDateFormat("MMddHHmm", Locale.US)
            val date = Date()
            return sdf.format(date).toString()
        }

        fun convertDate(old:String, new:String,time:String):String {
            return try {
                val sdfNew = SimpleDateFormat(new, Locale.CHINA)
                val sdfOld = SimpleDateFormat(old, Locale.CHINA)
                // A parse result of null formats the current time instead; input that does not
                // match old throws and ends in the catch.
                sdfNew.format(sdfOld.parse(time) ?: Date())
            } catch (ex: Exception) {
                ex.printStackTrace()
                ""
            }
        }

        fun getAmPm():String {
            val cal = Calendar.getInstance() // locale-specific
            // HOUR_OF_DAY runs 0–23, so 12 and later count as PM and 0 counts as AM.
            val hour = cal.get(Calendar.HOUR_OF_DAY)
            return if ( hour >= 12) "PM" else "AM"
        }

        fun getCurrentHour():Int {
            return Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        }

        fun getMonthDayYear():String{
            // Calendar.MONTH is zero-based, hence +1 to fit getMonthName's 1–12 range.
            val month = Calendar.getInstance().get(Calendar.MONTH) + 1
            val currentDate = SimpleDateFormat("dd/yyyy", Locale.US).format(Date()).toString()
            return getMonthName(month) + " " + currentDate
        }

        fun getCurrentTime12() : String{
            // hh gives 01–12 with no AM/PM marker; getAmPm supplies that separately.
            val sdf = SimpleDateFormat("hh:mm", Locale.CHINA)
            val cal = Calendar.getInstance() // locale-specific
            return sdf.format(cal.time)
        }

        fun getCurrentTime() : String{
            val sdf = SimpleDateFormat("HH:mm", Locale.CHINA)
            val cal = Calendar.getInstance() // locale-specific
            return sdf.format(cal.time)
        }

        fun getCurrentMonth():Int {
            return Calendar.getInstance().get(Calendar.MONTH) + 1
        }

        /**
         * Any value outside 1–12, including 0, gives an empty string rather than throwing.
         */
        fun getMonthName(month : Int): String{
            val monthString =  when(month){
                1 ->  "JANUARY"
                2 ->  "FEBRUARY"
                3 ->  "MARCH"
                4 ->  "APRIL"
                5 ->  "MAY"
                6 ->  "JUNE"
                7 ->  "JULY"
                8 ->  "AUGUST"
                9 ->  "SEPTEMBER"
                10 ->  "OCTOBER"
                11 ->  "NOVEMBER"
                12 ->  "DECEMBER"
                else ->  ""
            }
            return monthString
        }

        /**
         * Same 1–12 rule as getMonthName; MAY is spelled the same in both tables.
         */
        fun getMonthAbbreviation(month : Int): String{
            val monthString =  when(month){
                1 ->  "JAN"
                2 ->  "FEB"
                3 ->  "MAR"
                4 ->  "APR"
                5 ->  "MAY"
                6 ->  "JUN"
                7 ->  "JUL"
                8 ->  "AUG"
                9 ->  "SEP"
                10 ->  "OCT"
                11 ->  "NOV"
                12 ->  "DEC"
                else ->  ""
            }
            return monthString
        }

        /**
         * Returned as text, unlike getCurrentHour and getCurrentMonth, which return Int.
         */
        fun getCurrentYear():String {
            return Calendar.getInstance().get(Calendar.YEAR) .toString()
        }
    }
}
