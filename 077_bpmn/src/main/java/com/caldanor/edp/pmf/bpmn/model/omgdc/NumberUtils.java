/*
 * Rounds a double half up to the given number of decimal places and returns either a double or its
 * decimal text, treating null as 0.0.
 */
package com.caldanor.edp.pmf.bpmn.model.omgdc;

import java.math.BigDecimal;

class NumberUtils {

	 public static double getNBitAfterPoint(Double value, int decimalPlaces) {
			if(value == null) {
				value = 0.0;
			}
			 BigDecimal bd = new BigDecimal(value.doubleValue());
	        bd = bd.setScale(decimalPlaces, java.math.BigDecimal.ROUND_HALF_UP);
	        return bd.doubleValue();
	    }

     public static String getNBitAfterPointToString(Double value, int decimalPlaces) {
		    if(value == null) {
			    value = 0.0;
		    }
		    BigDecimal bd = new BigDecimal(value.doubleValue());
            bd = bd.setScale(decimalPlaces, java.math.BigDecimal.ROUND_HALF_UP);
            // BigDecimal.toString keeps the trailing zeros of the scale, so 80 rounded to one
            // place gives "80.0" rather than "80".
            return bd.toString();
        }

}
