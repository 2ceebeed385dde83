/*
 * Lists the photo filters, each pairing a label string resource, a preview drawable resource and
 * the number passed to the photo processor. The id a caller stores is the enum position, so
 * mapFromId and getId are inverses of each other.
 */
package com.obroro.android.dualselfie.model;

import com.obroro.android.dualselfie.R;

/**
 * The photo filters, in id order: a filter's id is its position in values().
 */
public enum Filter {
    ORIGINAL(R.string.filter_original, R.drawable.filter_original, 0),
    BLACK_AND_WHITE(R.string.filter_black_and_white, R.drawable.filter_black_and_white, 1),
    SEPIA(R.string.filter_sepia, R.drawable.filter_sepia, 2);

    private final int labelId;
    private final int imageId;
    /** The filter number that PhotoProcessing.filterPhoto takes. */
    private final int processingFilter;

    Filter(int labelId, int imageId, int processingFilter) {
        this.labelId = labelId;
        this.imageId = imageId;
        this.processingFilter = processingFilter;
    }

    /**
     * Indexes values() directly, so 2 gives SEPIA while an id below 0 or above 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Filter mapFromId(int id) {
        return values()[id];
    }

    public int getId() {
        return ordinal();
    }

    public int getLabelId() {
        return labelId;
    }

    public int getImageId() {
        return imageId;
    }

    public int getProcessingFilter() {
        return processingFilter;
    }
}
