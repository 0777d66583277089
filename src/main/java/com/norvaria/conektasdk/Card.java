package com.norvaria.conektasdk;

/**
 * Holds card fields. The constructor throws on bad input, so every built instance has passed these
 * checks.
 */
public class Card {
    private String deviceFingerprint;
    private String number;
    private String name;
    private String cvc;
    private String expMonth;
    private String expYear;

    /**
     * @param number    el numero
     * @param cvc       el cvc
     * @param expMonth  el mes de expiracion
     * @param expYear   el año de expiracion
     */
    public Card(String name, String number, String cvc, String expMonth, String expYear) {

        // A null argument fails here with NullPointerException. Otherwise the exception message
        // names only the field.
        if (name.isEmpty()) {
            throw new RuntimeException("name");
        }

        if (number.isEmpty()) {
            throw new RuntimeException("number");
        }

        if (cvc.isEmpty()) {
            throw new RuntimeException("cvc");
        }

        // parseInt throws NumberFormatException for non-digits. "07" passes, while "0" and "13"
        // fail.
        if (Integer.parseInt(expMonth) < 1 || Integer.parseInt(expMonth) > 12) {
            throw new RuntimeException("expMonth");
        }

        // Only a positive year is required. Expiry is not compared with the current date.
        if (Integer.parseInt(expYear) < 1) {
            throw new RuntimeException("expYear");
        }

        this.number = number;
        this.name = name;
        this.cvc = cvc;
        this.expMonth = expMonth;
        this.expYear = expYear;
    }

    /**
     * Get the card number
     */
    public String getNumber() {
        return number;
    }

    /**
     * Get the card name
     */
    public String getName() {
        return name;
    }

    /**
     * Get the card cvc code
     */
    public String getCvc() {
        return cvc;
    }

    /**
     * Get the card expiration month
     */
    public String getExpMonth() {
        return expMonth;
    }

    /**
     * Get the card expiration year
     */
    public String getExpYear() {
        return expYear;
    }
}
