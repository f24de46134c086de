/*
 * Node of a doubly linked list keyed by an id that is fixed at construction; ProcessUnitCollection
 * links one node per ordering entry and walks prev and next to find where a unit belongs.
 */
package com.caldanor.edp.qdp.api.processunit;

public class LinkInfo {
    private String id;

    public String getId() {
        return id;
    }

    public LinkInfo(String id) {
        this.id = id;
    }

    private LinkInfo prev;

    public LinkInfo getPrev() {
        return prev;
    }

    public void setPrev(LinkInfo l) {
        this.prev = l;
    }

    private LinkInfo next;

    public LinkInfo getNext() {
        return next;
    }

    public void setNext(LinkInfo l) {
        this.next = l;
    }


}
