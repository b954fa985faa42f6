package com.renmevel.app.cards;

/**
 * Container that receives data
 */
public interface Container<T> {

    /**
     * Set container data
     *
     * @param data a container data of type T
     */
    void setContainerData(T data);

}
