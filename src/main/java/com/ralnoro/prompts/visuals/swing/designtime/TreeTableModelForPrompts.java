package com.ralnoro.prompts.visuals.swing.designtime;

import com.ralnoro.prompts.definitions.shared.SharedPromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.swing.visuals.treetable.TreeTableModel;

import javax.swing.event.TreeWillExpandListener;
import javax.swing.table.TableModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

/**
 * TreeTableModelForPrompts provides a simple model to be used to show
 * selectable tree cells, where the cells are expected to be prompt
 * definitions, with the first column shown as a tree.
 *
 * It implements minimal validation that names are unique, but does not
 * carry any state to place the results of such validation into the UI.
 */
class TreeTableModelForPrompts extends TreeTableModel implements TreeModel, TableModel, TreeWillExpandListener {

    public TreeTableModelForPrompts() {}

    public TreeTableModelForPrompts(TreeNode root, String[] names) {
        super(root, names);
    }

    public TreeTableModelForPrompts(TreeNode root) {
        super(root);
    }

    /**
     * Determines whether the name editor for the prompt definition should be available.
     *
     * @return true if the data in indicated cell is a prompt definition,
     * and if there is some other name with which it conflicts, false if
     * either of the two conditions are false.
     */
    public boolean isCellEditable(int row, int column) {
        // Only column 1, the name column, can ever be edited. Every call scans all rows, so the
        // cost grows with the row count.
        if (column == 1) {
            Object promptObject = this.getValueAt(row, 0);
            // Groups and shared prompt definitions are never editable in this model.
            if (promptObject instanceof PromptGroupInterface || promptObject instanceof SharedPromptDefinitionInterface) {
                return false;
            } else {
                // Values in column 1 are cast to String.
                Object obj = this.getValueAt(row, 1);
                int rowCount = this.getRowCount();

                // A name becomes editable only when it conflicts with another row, and the scan
                // stops at the first conflict. A unique name, or a table with a single row, stays
                // read-only.
                for (int i = 0; i < rowCount; i++) {
                    if (i != row) {
                        String promptName = (String) this.getValueAt(i, 1);
                        if (PromptUtility.hasNameConflict((String) obj, promptName)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }

        return false;
    }
}
