/*
 * An ArrayList of DxcAssociationKey entries with no added behaviour.
 */
package com.caldanor.edp.dxc.entity.model;

import java.util.ArrayList;

public class DxcAssociationCollection extends ArrayList<DxcAssociationKey> {

}
