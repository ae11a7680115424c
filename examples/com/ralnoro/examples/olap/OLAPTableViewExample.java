package com.ralnoro.examples.olap;

import com.ralnoro.actionprovider.ActionList;
import com.ralnoro.actionprovider.SwingAction;
import com.ralnoro.actionprovider.SwingActionProvider;
import com.ralnoro.iquery.metadata.StructureOfData;
import com.ralnoro.iquery.metadata.business.BusinessItem;
import com.ralnoro.iquery.metadata.business.BusinessModel;
import com.ralnoro.storage.olap.TupleElementInterface;
import com.ralnoro.storage.olap.embedded.OLAPDataSet;
import com.ralnoro.swing.models.WRSAppliedFiltersTransform;
import com.ralnoro.swing.visuals.olaptableview.OLAPDrillState;
import com.ralnoro.swing.visuals.olaptableview.OLAPTableView;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

/**
 * Shows the OLAP table view on the in-memory OLAP data set (stubs/), with the drill state above it
 * and the applied-filters text below it; both views share one action provider, so a drill from a
 * header's popup menu updates the drill state, and a click on a drill state link drills back up.
 * Arguments (optional, for a look without a mouse): "drill" drills down on the first row member
 * through its popup menu action; "filter" and "rank" open the filter and the filter-and-rank selector
 * of the row members (as their menu actions do); "popup" opens the popup menu of the first column member; "title"
 * opens the popup menu of the first column level title.
 */
public class OLAPTableViewExample
{
    public static void main(final String[] args) throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run()
            {
                try
                {
                    show(args);
                }
                catch (Exception e)
                {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    static void show(String[] args) throws Exception
    {
        OLAPDataSet dataSet = new OLAPDataSet();
        SwingActionProvider provider = new SwingActionProvider();

        final OLAPTableView view = new OLAPTableView(dataSet);
        view.setActionProvider(provider);

        OLAPDrillState drillState = new OLAPDrillState();
        drillState.setActionProvider(provider);
        drillState.setIncludeAllMember(true);
        drillState.setLabelType(1);
        drillState.setModel(dataSet);
        drillState.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

        // the filter text of a query names its data items by ID; the business model gives their labels
        BusinessModel businessModel = new BusinessModel(StructureOfData.OLAP);
        businessModel.addBusinessItem(new BusinessItem("di_category", "Product Category"));
        businessModel.addBusinessItem(new BusinessItem("di_year", "Year"));
        WRSAppliedFiltersTransform transform = new WRSAppliedFiltersTransform(WRSAppliedFiltersTransform.TEXT);
        transform.setBusinessModel(businessModel);
        String filter = "STRIP(UPCASE(di_category)) <FunctionCall> = 'HARDWARE' AND STRIP(di_year) <FunctionCall> >= '2004'";
        JLabel filters = new JLabel("Applied filters: " + transform.transform(filter));
        filters.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

        JFrame frame = new JFrame("OLAP table view");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(drillState, BorderLayout.NORTH);
        JScrollPane scrollPane = new JScrollPane(view);
        scrollPane.setPreferredSize(new Dimension(760, 300));
        frame.getContentPane().add(scrollPane, BorderLayout.CENTER);
        frame.getContentPane().add(filters, BorderLayout.SOUTH);
        frame.pack();
        frame.setLocation(0, 0);
        frame.setVisible(true);

        for (int i = 0; i < args.length; i++)
        {
            if ("drill".equals(args[i]))
            {
                TupleElementInterface member = view.getOLAPRowHeader().getElementAt(0, 0);
                run(provider.getActions(view.getHeaderFilter(OLAPTableView.ROW_HEADER_AREA, member)), "DRILL_DOWN_ACTION", view);
            }
            else if ("filter".equals(args[i]) || "rank".equals(args[i]))
            {
                TupleElementInterface member = view.getOLAPRowHeader().getElementAt(0, 0);
                run(provider.getActions(view.getHeaderFilter(OLAPTableView.ROW_HEADER_AREA, member)),
                    "filter".equals(args[i]) ? "FILTER_SELECTOR_ACTION" : "FILTER_AND_RANK_SELECTOR_ACTION", view);
            }
            else if ("popup".equals(args[i]))
            {
                view.showHeaderPopup(view.getOLAPColumnHeader(), OLAPTableView.COLUMN_HEADER_AREA,
                    view.getOLAPColumnHeader().getElementAt(1, 0), 20, 30);
            }
            else if ("title".equals(args[i]))
            {
                view.showPopup(new java.awt.Point(-view.getOriginComponent().getWidth() + 10,
                    -view.getOriginComponent().getHeight() + 5));
            }
        }
    }

    private static void run(ActionList actions, String actionType, Object source)
    {
        for (Iterator it = actions.getActions().iterator(); it.hasNext();)
        {
            SwingAction action = (SwingAction)it.next();
            if (actionType.equals(action.getActionType()))
                action.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, actionType));
        }
    }
}
