package com.mivorio.dev316020.app324582;

/**
 * Where a shown banner slides when it goes: DOWN or UP by its own height.
 */
public enum AdRequest {
    DOWN,

    UP
}
