/*
 * Maps ActionType ordinals to switch case numbers, filled once when the class loads: ordinals 4,
 * 3, 0, 1 and 2 get cases 1 to 5 in that order. Two counters are stepped alongside the writes.
 */
package app.payment.support;

public abstract class EnumOrdinalMap {
    // Case numbers for switches over ActionType, indexed by ordinal.
    public static final int[] SWITCH_MAP;
    public static int initStepA;
    public static int initStepB;

    static {
        initStepB = 1;
        // Sized to the enum's constant count, and index 4 is written, so ActionType needs at least
        // five constants or loading fails; unwritten ordinals stay 0.
        SWITCH_MAP = new int[ActionType.values().length];
        SWITCH_MAP[4] = 1;
        initStepA = 44;
        int firstParity = 44 % 2;
        SWITCH_MAP[3] = 2;
        int second = initStepA + 1;
        initStepB = second % 128;
        int secondParity = second % 2;
        SWITCH_MAP[0] = 3;
        int third = initStepB;
        int thirdShared = third & 0x59;
        int thirdDoubled = (third ^ 0x59 | thirdShared) << 1;
        int thirdNegated = -((third | 0x59) & ~thirdShared);
        int thirdSum = (thirdDoubled & thirdNegated) + (thirdNegated | thirdDoubled);
        initStepA = thirdSum % 128;
        int thirdParity = thirdSum % 2;
        SWITCH_MAP[1] = 4;
        // initStepA goes 44, then 6 (45 plus 0x59 is 134), then 100 here; initStepB goes 45 and
        // ends back at 1 because 100 plus 0x1d is 129.
        int fourth = initStepB + 55;
        initStepA = fourth % 128;
        int fourthParity = fourth % 2;
        SWITCH_MAP[2] = 5;
        int fifth = initStepA;
        int fifthShared = fifth & 0x1d;
        int fifthMixed = fifth ^ 0x1d | fifthShared;
        int fifthSum = (fifthShared & fifthMixed) + (fifthMixed | fifthShared);
        initStepB = fifthSum % 128;
        int fifthParity = fifthSum % 2;
    }
}
