/* Stand-in for the Openpay Android SDK (not served here): the card sent to tokenize. */
package mx.lorneno.android.model;

/**
 * Holds the card's fields as strings, read and written through plain getters and setters.
 */
public class Card {
    private String holderName;
    private String cardNumber;
    private String cvv2;
    private String expirationMonth;
    private String expirationYear;
    private String brand;

    public String getHolderName() { return holderName; }
    public void setHolderName(String holderName) { this.holderName = holderName; }
    public String getCardNumber() { return cardNumber; }
    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }
    public String getCvv2() { return cvv2; }
    public void setCvv2(String cvv2) { this.cvv2 = cvv2; }
    public String getExpirationMonth() { return expirationMonth; }
    public void setExpirationMonth(String expirationMonth) { this.expirationMonth = expirationMonth; }
    public String getExpirationYear() { return expirationYear; }
    public void setExpirationYear(String expirationYear) { this.expirationYear = expirationYear; }
    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
}
