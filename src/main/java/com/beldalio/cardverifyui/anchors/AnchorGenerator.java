/*
 * Builds a table of prior boxes over a square grid: for each cell of a numAnchorsPerSide by
 * numAnchorsPerSide grid it writes six rows of centre x, centre y, width and height. All four
 * values are fractions of a fixed 300-unit image. Rows run row by row across the grid, with six
 * consecutive rows per cell, so a caller can find a cell's boxes from its grid position. The
 * method keeps no state between calls.
 */
package com.beldalio.cardverifyui.anchors;

/**
 * Anchor generator.
 */
public final class AnchorGenerator {

    /**
     * Shared instance; createAnchors uses only locals and its arguments, so one instance serves
     * every caller.
     */
    public final static AnchorGenerator instance = new AnchorGenerator();

    /**
     * Create anchors consisting of x, y, w, h.
     */
    public final float[][] createAnchors(
            final int numAnchorsPerSide,
            final int secondSize,
            final int thirdSize,
            final int forthSize,
            final int fifthSize,
            final int sixthSize,
            final int seventhSize
    ) {
        // The loop writes six rows per cell, so seventhSize is expected to be at least 6; any rows
        // beyond six per cell stay all zero.
        final int anchorCount = (numAnchorsPerSide * numAnchorsPerSide) * seventhSize;
        float[][] anchors = new float[anchorCount][4];
        int anchorIndex = 0;

        int imageSize = 300;
        // stride is image units per grid step, and dividing by it turns a cell centre into a
        // fraction; secondSize 19 gives stride ≈ 15.79, so cell x = 0 gets px = 0.5 / 15.79 ≈
        // 0.0317.
        float stride = ((float) imageSize) / secondSize;

        for (int y = 0; y < numAnchorsPerSide; y++) {
            for (int x = 0; x < numAnchorsPerSide; x++) {
                // Grid position
                float px = (x + 0.5f) / stride;
                float py = (y + 0.5f) / stride;

                // x, y (center), w, h
                float scale = thirdSize / (float) 300;

                // First box is a square whose side is thirdSize / 300; thirdSize 60 gives 0.2.
                anchors[anchorIndex][0] = px;
                anchors[anchorIndex][1] = py;
                anchors[anchorIndex][2] = scale;
                anchors[anchorIndex][3] = scale;
                anchorIndex++;

                // Intermediate scale
                float midScale = (float) Math.sqrt((double) forthSize * thirdSize) / 300;
                // Second box is a square at the geometric mean of the two sizes; 60 and 105 give
                // sqrt(6300) / 300 ≈ 0.265.
                anchors[anchorIndex][0] = (float) px;
                anchors[anchorIndex][1] = (float) py;
                anchors[anchorIndex][2] = (float) midScale;
                anchors[anchorIndex][3] = (float) midScale;
                anchorIndex++;

                // The last four boxes keep the first box's area and stretch by the square root of
                // each ratio; fifthSize 2 gives 0.2 × 1.414 ≈ 0.283 wide by 0.2 / 1.414 ≈ 0.141
                // high, then the same pair swapped.
                float aspect1 = (float) Math.sqrt(fifthSize);
                float aspect2 = (float) Math.sqrt(sixthSize);

                anchors[anchorIndex][0] = px;
                anchors[anchorIndex][1] = py;
                anchors[anchorIndex][2] = scale * aspect1;
                anchors[anchorIndex][3] = scale / aspect1;
                anchorIndex++;

                anchors[anchorIndex][0] = px;
                anchors[anchorIndex][1] = py;
                anchors[anchorIndex][2] = scale / aspect1;
                anchors[anchorIndex][3] = scale * aspect1;
                anchorIndex++;

                anchors[anchorIndex][0] = px;
                anchors[anchorIndex][1] = py;
                anchors[anchorIndex][2] = scale * aspect2;
                anchors[anchorIndex][3] = scale / aspect2;
                anchorIndex++;

                anchors[anchorIndex][0] = px;
                anchors[anchorIndex][1] = py;
                anchors[anchorIndex][2] = scale / aspect2;
                anchors[anchorIndex][3] = scale * aspect2;
                anchorIndex++;
            }
        }

        return anchors;
    }
}
