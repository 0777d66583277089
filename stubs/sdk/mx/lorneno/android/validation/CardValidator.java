/*
 * Stand-in for the Openpay Android SDK (not served here): the card checks the app calls, on the SDK's own
 * LuhnValidator (src/main/java/mx/lorneno/android/validation).
 */
package mx.lorneno.android.validation;

import java.util.Calendar;

public class CardValidator {

    public static boolean validateHolderName(String holderName) {
        return holderName != null && !holderName.trim().isEmpty();
    }

    public static boolean validateNumber(String cardNumber) {
        if (cardNumber == null) return false;
        String digits = cardNumber.replaceAll("[\\s-]", "");
        return digits.matches("\\d{13,19}") && LuhnValidator.passesLuhnTest(digits);
    }

    public static boolean validateMonth(Integer month) {
        return month != null && month >= 1 && month <= 12;
    }

    /** The year may have two or four digits; the card is valid through the end of its month. */
    public static boolean validateExpiryDate(Integer month, Integer year) {
        if (!validateMonth(month) || year == null || year < 0) return false;
        int fullYear = year < 100 ? 2000 + year : year;
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        int thisMonth = now.get(Calendar.MONTH) + 1;
        return fullYear > thisYear || (fullYear == thisYear && month >= thisMonth);
    }

    /** Four digits for American Express, three for the other brands. */
    public static boolean validateCVV(String cvv, String cardNumber) {
        if (cvv == null || !cvv.matches("\\d+")) return false;
        String brand = cardNumber == null ? "" : brandOf(cardNumber.replaceAll("\\D", ""));
        return "american_express".equals(brand) ? cvv.length() == 4 : cvv.length() == 3;
    }

    static public String brandOf(String digits) {
        if (digits.startsWith("34") || digits.startsWith("37")) return "american_express";
        if (digits.startsWith("4")) return "visa";
        if (digits.matches("^(5[1-5]|2[2-7]).*")) return "mastercard";
        return "unknown";
    }
}
