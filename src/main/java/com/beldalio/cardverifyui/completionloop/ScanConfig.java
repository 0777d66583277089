/*
 * Immutable holder of fourteen int settings with value equality: equals and hashCode both use
 * every field, so two configs built from the same numbers match and can serve as hash keys.
 * toString returns an empty string, so logs show none of the contents. EMPTY is a Marker2 rather
 * than a ScanConfig and carries no data.
 */
package com.beldalio.cardverifyui.completionloop;

public final class ScanConfig {
    public static final ScanConfig.Marker2 EMPTY = new ScanConfig.Marker2();
    public final int valueB;
    public final int valueC;
    public final int valueD;
    public final int valueE;
    public final int valueF;
    public final int valueG;
    public final int valueH;
    public final int valueI;
    public final int valueJ;
    public final int valueK;
    public final int valueL;
    public final int valueM;
    public final int valueN;
    public final int valueO;

    /**
     * Fields are stored in argument order with no range checks, so zero, negative and repeated
     * values are all accepted.
     */
    public ScanConfig(int valueB, int valueC, int valueD, int valueE, int valueF, int valueG, int valueH, int valueI,
            int valueJ, int valueK, int valueL, int valueM, int valueN, int valueO) {
        this.valueB = valueB;
        this.valueC = valueC;
        this.valueD = valueD;
        this.valueE = valueE;
        this.valueF = valueF;
        this.valueG = valueG;
        this.valueH = valueH;
        this.valueI = valueI;
        this.valueJ = valueJ;
        this.valueK = valueK;
        this.valueL = valueL;
        this.valueM = valueM;
        this.valueN = valueN;
        this.valueO = valueO;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in order B to O, and int overflow wraps silently;
        // all fields zero gives 0, and only valueO = 1 gives 1.
        int result = Integer.hashCode(this.valueB);
        result = result * 31 + Integer.hashCode(this.valueC);
        result = result * 31 + Integer.hashCode(this.valueD);
        result = result * 31 + Integer.hashCode(this.valueE);
        result = result * 31 + Integer.hashCode(this.valueF);
        result = result * 31 + Integer.hashCode(this.valueG);
        result = result * 31 + Integer.hashCode(this.valueH);
        result = result * 31 + Integer.hashCode(this.valueI);
        result = result * 31 + Integer.hashCode(this.valueJ);
        result = result * 31 + Integer.hashCode(this.valueK);
        result = result * 31 + Integer.hashCode(this.valueL);
        result = result * 31 + Integer.hashCode(this.valueM);
        result = result * 31 + Integer.hashCode(this.valueN);
        result = result * 31 + Integer.hashCode(this.valueO);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut that skips the field comparisons.
        if (this == other) {
            return true;
        } else if (!(other instanceof ScanConfig)) {
            return false;
        } else {
            ScanConfig otherConfig = (ScanConfig) other;
            // Fields are compared in the same order as in hashCode, and the first mismatch returns
            // early; a new field must be added to both methods, or equal objects could hash
            // differently.
            if (this.valueB != otherConfig.valueB) {
                return false;
            }

            if (this.valueC != otherConfig.valueC) {
                return false;
            }

            if (this.valueD != otherConfig.valueD) {
                return false;
            }

            if (this.valueE != otherConfig.valueE) {
                return false;
            }

            if (this.valueF != otherConfig.valueF) {
                return false;
            }

            if (this.valueG != otherConfig.valueG) {
                return false;
            }

            if (this.valueH != otherConfig.valueH) {
                return false;
            }

            if (this.valueI != otherConfig.valueI) {
                return false;
            }

            if (this.valueJ != otherConfig.valueJ) {
                return false;
            }

            if (this.valueK != otherConfig.valueK) {
                return false;
            }

            if (this.valueL != otherConfig.valueL) {
                return false;
            }

            if (this.valueM != otherConfig.valueM) {
                return false;
            }

            if (this.valueN != otherConfig.valueN) {
                return false;
            }

            return this.valueO == otherConfig.valueO;
        }
    }

    /**
     * Empty nested type whose only use here is the EMPTY constant.
     */
    public static final class Marker2 {
    }
}
