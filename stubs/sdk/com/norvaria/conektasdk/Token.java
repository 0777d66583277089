/*
 * Stand-in for the Conekta Android SDK (not served here): creates a card token from the card given, with the
 * public key set on Norvaria. The answer is the JSON the SDK hands its listener: "id" on success,
 * "message_to_purchaser" when refused. No server, no money logic.
 */
package com.norvaria.conektasdk;

import android.app.Activity;

import java.util.Calendar;

import mx.lorneno.android.validation.LuhnValidator;

import org.json.JSONException;
import org.json.JSONObject;

public class Token {
    public interface CreateToken {
        void onCreateTokenReady(JSONObject data);
    }

    private final Activity activity;
    private CreateToken listener;

    public Token(Activity activity) { this.activity = activity; }

    public void onCreateTokenListener(CreateToken listener) { this.listener = listener; }

    public void create(Card card) {
        JSONObject data = new JSONObject();
        try {
            String error = check(card);
            if (error != null) {
                data.put("object", "error");
                data.put("message_to_purchaser", error);
            } else {
                data.put("object", "token");
                data.put("id", "tok_" + Integer.toHexString((Norvaria.getPublicKey() + card.getNumber()
                        + card.getExpMonth() + card.getExpYear()).hashCode()));
                data.put("used", false);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (listener != null) listener.onCreateTokenReady(data);
    }

    private static String check(Card card) {
        if (Norvaria.getPublicKey() == null || Norvaria.getPublicKey().isEmpty()) return "Falta la llave pública.";
        String number = card.getNumber().replaceAll("\\D", "");
        if (number.length() < 13 || !LuhnValidator.passesLuhnTest(number)) return "El número de la tarjeta es inválido.";
        int month = Integer.parseInt(card.getExpMonth());
        int year = Integer.parseInt(card.getExpYear());
        Calendar now = Calendar.getInstance();
        if (year < now.get(Calendar.YEAR) || (year == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1))
            return "La tarjeta ha expirado.";
        boolean amex = number.startsWith("34") || number.startsWith("37");
        if (!card.getCvc().matches(amex ? "\\d{4}" : "\\d{3}")) return "El código de seguridad es inválido.";
        return null;
    }
}
