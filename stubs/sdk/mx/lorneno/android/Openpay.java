/*
 * Stand-in for the Openpay Android SDK (not served here): only the members the app calls. createToken checks
 * the card with CardValidator and answers with a token made from the card itself; no server, no money logic.
 */
package mx.lorneno.android;

import mx.lorneno.android.exceptions.OpenpayServiceException;
import mx.lorneno.android.model.Card;
import mx.lorneno.android.model.Token;
import mx.lorneno.android.validation.CardValidator;

/**
 * Checks the card locally with CardValidator and reports the first failing check to onError;
 * unlike the Openpay SDK, which sends the card to its service, it builds the token here, masking
 * all but six leading and four trailing digits, and never calls onCommunicationError.
 */
public class Openpay {
    private final String merchantId;
    private final String apiKey;
    private final boolean productionMode;

    public Openpay(String merchantId, String apiKey, Boolean productionMode) {
        this.merchantId = merchantId;
        this.apiKey = apiKey;
        this.productionMode = productionMode != null && productionMode;
    }

    public void createToken(Card card, OperationCallBack<Token> callBack) {
        String number = card.getCardNumber();
        if (!CardValidator.validateHolderName(card.getHolderName())) {
            callBack.onError(new OpenpayServiceException("The holder name is invalid"));
            return;
        }
        if (!CardValidator.validateNumber(number)) {
            callBack.onError(new OpenpayServiceException("The card number is invalid"));
            return;
        }
        int month, year;
        try {
            month = Integer.parseInt(card.getExpirationMonth());
            year = Integer.parseInt(card.getExpirationYear());
        } catch (NumberFormatException | NullPointerException e) {
            callBack.onError(new OpenpayServiceException("The expiration date is invalid"));
            return;
        }
        if (!CardValidator.validateExpiryDate(month, year)) {
            callBack.onError(new OpenpayServiceException("The card has expired"));
            return;
        }
        if (!CardValidator.validateCVV(card.getCvv2(), number)) {
            callBack.onError(new OpenpayServiceException("The security code is invalid"));
            return;
        }
        String digits = number.replaceAll("\\D", "");
        Card tokenCard = new Card();
        tokenCard.setHolderName(card.getHolderName());
        tokenCard.setCardNumber(digits.substring(0, 6) + "XXXXXX" + digits.substring(digits.length() - 4));
        tokenCard.setExpirationMonth(card.getExpirationMonth());
        tokenCard.setExpirationYear(card.getExpirationYear());
        tokenCard.setBrand(CardValidator.brandOf(digits));
        String id = "tok_" + Integer.toHexString((merchantId + digits + month + year).hashCode());
        callBack.onSuccess(new OperationResult<>(new Token(id, tokenCard)));
    }
}
