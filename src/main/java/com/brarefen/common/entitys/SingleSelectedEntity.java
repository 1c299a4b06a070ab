package com.brarefen.common.entitys;

/**
 * One choice of a single-choice list: the value used by the code and the name shown.
 */
public class SingleSelectedEntity {
    /**
     * The key is what SingleSelectedAdapter matches; the name is only displayed.
     */
    private final String key;
    private final String name;

    public SingleSelectedEntity(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
