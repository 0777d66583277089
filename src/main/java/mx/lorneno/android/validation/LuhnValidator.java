/*
 * Applies the Luhn checksum to a card number, ignoring any non-digit characters such as spaces or
 * dashes.
 */
package mx.lorneno.android.validation;

import java.util.ArrayList;
import java.util.List;

/**
 * Validator for the Luhn algorithm.
 */
public class LuhnValidator {

    private static final int multiplicator = 2;

    public static boolean passesLuhnTest(String cardNo) {

        char[] digits = cardNo.toCharArray();
        List<Integer> cardNoNumbers = new ArrayList<>();
        for (char c : digits) {
            if (Character.isDigit(c)) {
                // Only digits are kept, so "4111 1111" is checked as 41111111. A string with no
                // digits leaves the total at 0 and passes.
                cardNoNumbers.add(c - '0');
            }
        }

        boolean isEven = false;
        int total = 0;
        // Walks from the rightmost digit, doubling every second digit starting with the one next
        // to it.
        for (int i = cardNoNumbers.size() - 1; i >= 0; i--) {
            int digit = cardNoNumbers.get(i);
            if (isEven) {
                digit *= multiplicator;
            }
            if (digit > 9) {
                // A doubled digit above 9 is reduced to the sum of its digits, so 8 doubled to 16
                // adds 7.
                digit = (digit % 10) + (digit / 10);
            }
            total += digit;
            isEven = !isEven;
        }
        return (total % 10 == 0);
    }

}
