/*
 * Looks up, through the customization service from LcmServiceManager, the root and the parent of a
 * business entity or view model metadata item. It returns their ids, or an id path from the root
 * down to the item. Root lookups go through getGspRootMetadata, which throws when nothing is
 * found, while parent lookups return null when there is no parent. The path builders recurse
 * upward from the item, prepending one segment per ancestor until the parent lookup returns null.
 */
package com.caldanor.edp.aif.runtime;

import com.caldanor.edp.aif.runtime.adapter.LcmServiceManager;
import com.caldanor.edp.bef.bizentity.GspBusinessEntity;
import com.caldanor.edp.formserver.viewmodel.GspViewModel;
import com.caldanor.edp.lcm.metadata.api.entity.GspMetadata;

public final class MetadataHelper {
    public static String getBeMetadataRootId(String beMetadataId){
        // A missing root raises the EDP_Aif_Runtime_0001 exception instead of returning null.
        return getGspRootMetadata(beMetadataId).getHeader().getId();
    }

    public static String getBeMetadataParentId(String beMetadataId){
        // Null here means the item has no parent, and the method passes that null on rather than
        // throwing.
        GspMetadata metadata = getGspParentMetadata(beMetadataId);
        if(metadata==null){
            return null;
        }
        return getGspParentMetadata(beMetadataId).getHeader().getId();
    }

    public static String getBeMetadataIdPath(String beMetadataId){
        // The path begins with the item's own id. For item X with parent P, whose parent R has
        // none, the result is /R/P/X, and an item with no parent yields just /X.
        String idPath = "/" + beMetadataId;
        return getMetadataIdPath(beMetadataId, idPath);
    }

    public static String getBeRootId(String beMetadataId){
        // The cast expects the root content to be a GspBusinessEntity; any other content type
        // raises ClassCastException.
        return ((GspBusinessEntity) getGspRootMetadata(beMetadataId).getContent()).getID();
    }

    public static String getBeParentId(String beMetadataId){
        GspMetadata metadata = getGspParentMetadata(beMetadataId);
        if(metadata==null){
            return null;
        }
        return ((GspBusinessEntity) getGspParentMetadata(beMetadataId).getContent()).getID();
    }

    public static String getBeIdPath(String beMetadataId){
        String idPath = "/" + beMetadataId;
        // Only the last segment is the given metadata id. Each prepended segment is the entity ID
        // read from the parent's content, while the walk itself follows the parent's header id.
        return getBeIdPath(beMetadataId, idPath);
    }
    public static String getVoMetadataRootId(String voMetadataId){
        return getGspRootMetadata(voMetadataId).getHeader().getId();
    }

    public static String getVoMetadataParentId(String voMetadataId){
        GspMetadata metadata = getGspParentMetadata(voMetadataId);
        if(metadata==null){
            return null;
        }
        return getGspParentMetadata(voMetadataId).getHeader().getId();
    }

    public static String getVoMetadataIdPath(String voMetadataId){
        String idPath = "/" + voMetadataId;
        return getMetadataIdPath(voMetadataId, idPath);
    }

    public static String getVoRootId(String voMetadataId){
        return ((GspViewModel) getGspRootMetadata(voMetadataId).getContent()).getID();
    }

    public static String getVoParentId(String voMetadataId){
        GspMetadata metadata = getGspParentMetadata(voMetadataId);
        if(metadata==null){
            return null;
        }
        return ((GspViewModel) metadata.getContent()).getID();
    }

    public static String getVoIdPath(String voMetadataId){
        String idPath = "/" + voMetadataId;
        return getVoIdPath(voMetadataId, idPath);
    }

    private static GspMetadata getGspRootMetadata(String metadataId){
        GspMetadata rootMetadata = LcmServiceManager.getCustomizationService().getBasicMetadataByExtMdId(metadataId, null);
        if (rootMetadata == null) {
            // The failing metadata id goes into the exception's argument array.
            throw AifUtils.getException("EDP_Aif_Runtime_0001", null, new String[]{metadataId});
        }
        return rootMetadata;
    }

    private static GspMetadata getGspParentMetadata(String metadataId){
        return LcmServiceManager.getCustomizationService().getParentMdByExtMdId(metadataId, null);
    }

    private static String getMetadataIdPath(String metadataId, String idPath){
        GspMetadata parentMetadata = getGspParentMetadata(metadataId);
        if(parentMetadata==null){
            return idPath;
        }
        String parentMetadataId = parentMetadata.getHeader().getId();

        // Each level prepends /parentId, so the leftmost segment is the highest ancestor. The
        // recursion depth equals the number of ancestors, and it ends only when the parent lookup
        // returns null.
        idPath = "/" + parentMetadataId + idPath;

        idPath = getMetadataIdPath(parentMetadataId, idPath);

        return idPath;
    }

    private static String getBeIdPath(String metadataId, String idPath){
        GspMetadata parentMetadata = getGspParentMetadata(metadataId);
        if(parentMetadata==null){
            return idPath;
        }
        // Content is cast to GspBusinessEntity at every ancestor level, so each ancestor must hold
        // entity content.
        GspBusinessEntity gspBusinessEntity = (GspBusinessEntity) parentMetadata.getContent();
        String parentBeId = gspBusinessEntity.getID();
        idPath = "/" + parentBeId + idPath;
        idPath = getBeIdPath(parentMetadata.getHeader().getId(), idPath);
        return idPath;
    }

    private static String getVoIdPath(String metadataId, String idPath){
        GspMetadata parentMetadata = getGspParentMetadata(metadataId);
        if(parentMetadata==null){
            return idPath;
        }
        GspViewModel gspViewModel = (GspViewModel) parentMetadata.getContent();
        String parentVoId = gspViewModel.getID();
        idPath = "/" + parentVoId + idPath;
        idPath = getVoIdPath(parentMetadata.getHeader().getId(), idPath);
        return idPath;
    }
}
