/*
 * Wraps a file-metadata object as a Swing tree node and records whether its children have been
 * fetched yet. A node that has metadata marked as a folder never reports itself as a leaf, even
 * before it has children. The node's display text is the metadata name.
 */
package com.ralnoro.swing.models.remotefileselector2.ifileservice.tree;

import com.ralnoro.swing.models.remotefileselector2.ifileservice.IFileServiceFileMetadataInterface;

import javax.swing.tree.DefaultMutableTreeNode;

public class IFileServiceMetadataTreeNode extends DefaultMutableTreeNode {

   // members
   private IFileServiceFileMetadataInterface fileMetadata;
   /**
    * Only a flag kept for the owning model: the node never reads it itself; the model sets it once
    * the first child lookup happens.
    */
   private boolean _loaded = false;

    // construction
    public IFileServiceMetadataTreeNode(IFileServiceFileMetadataInterface fileMetadata) {
      this.setFileMetadata(fileMetadata);
    }

   // public attribute accessors / mutators
   public IFileServiceFileMetadataInterface getFileMetadata() {
        return fileMetadata;
    }

    public void setFileMetadata(IFileServiceFileMetadataInterface fileMetadata) {
        this.fileMetadata = fileMetadata;
    }

    /**
     * A folder stays expandable while it has no children yet; all other nodes, including those
     * with null metadata, fall back to the child-count check in DefaultMutableTreeNode.
     */
    public boolean isLeaf() {

      if (fileMetadata != null) {
         if (fileMetadata.isFolder())
            return false;
      }
      return super.isLeaf();
   }

    public String toString() {

      if (fileMetadata == null)
          return null;

      return fileMetadata.getName();
    }

   public boolean isLoaded() {
      return _loaded;
   }

   public void setLoaded(boolean loaded) {
      this._loaded = loaded;
   }
}
