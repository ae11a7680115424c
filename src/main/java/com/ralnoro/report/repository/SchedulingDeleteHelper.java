/*
 * Marks scheduler metadata for deletion when a tree, job or transformation is deleted. It gathers
 * the associated JFJobs, which are a Job's own JFJobs when it has any, otherwise the JFJobs of
 * source transformations that are Jobs with role SCHEDULER_BRIDGE_JOB. Each JFJob gets the
 * job-delete role, and each of its flows holding at most one job gets the flow-delete role. A
 * single updateMetadataAll on the last job then commits. For a transformation, target
 * transformations with role BurstDefinition are renamed and sent back through markForDeletion.
 */
package com.ralnoro.report.repository;

import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Transformation;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.scheduler.api.oma.DeployedFlow;
import com.ralnoro.scheduler.api.oma.DeployedJob;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SchedulingDeleteHelper implements SchedulingDeleteHelperInterface
{
    public void markForDeletion( Object jomaObject )
    throws RemoteException, MdException
    {
        List jfJobs = getJFJobsAssociatedWithJomaObject( jomaObject );
        JFJob aJob = null;
        Iterator iter = jfJobs.iterator();
        while ( iter.hasNext() )
        {
            JFJob jfJob = (JFJob) iter.next();
            // The role is set on every job, but nothing is committed until updateMetadataAll after
            // the loop.
            jfJob.setTransformRole( "SCHEDULER_JOB_DELETE" );

            List flows = DeployedJob.getListofFlows(jfJob);

            for(Iterator iterator = flows.iterator(); iterator.hasNext();)
            {
                JFJob flow = (JFJob)iterator.next();
                DeployedFlow dFlow = new DeployedFlow( flow, (MdObjectStore) flow.getObjectStore() );
                // A flow counting one job or none is marked as well; a flow counting two or more
                // jobs keeps its role.
                if(dFlow.getNumofJobs() <= 1) { flow.setTransformRole("SCHEDULER_FLOW_DELETE"); }
            }

            // Every associated JFJob is marked; the last one is used to
            // commit the changes.
            aJob = jfJob;
        }

        // aJob stays null when no JFJobs were found, so no update is issued in that case.
        if ( aJob != null )
            aJob.updateMetadataAll();
        
        // Runs whether or not any jobs were found, so a transformation with no scheduled jobs
        // still has its burst definitions handled.
        handleBurstDefinition( jomaObject );
    }

    /**
     * Gets a list of JFJobs associated with the specified tree, job or transformation.
     * 
     * <p>
     * This method works by finding all the object's "Source Transformations"
     * that are of type JOB and role = SCHEDULER_BRIDGE_JOB.
     * 
     * @param jomaObject The object being deleted or updated.
     */
    private List getJFJobsAssociatedWithJomaObject( Object jomaObject ) 
    throws RemoteException, MdException
    {
        List sourceTransformations = null;
        if ( jomaObject instanceof Tree )
        {
            Tree tree = (Tree) jomaObject;
            sourceTransformations = tree.getSourceTransformations();
        }
        else if ( jomaObject instanceof Job )
        {
            Job job = (Job) jomaObject;
            List jfJobs = job.getJFJobs();
            // A job's own JFJobs are returned as they are, without the bridge-role filter applied
            // to source transformations below.
            if ( jfJobs.size() > 0 )
                return jfJobs;
            else
                sourceTransformations = job.getSourceTransformations();
        }
        else if ( jomaObject instanceof Transformation )
        {
            Transformation transformation = (Transformation) jomaObject;
            sourceTransformations = transformation.getSourceTransformations();
        }
        
        List results = new ArrayList();
        Iterator iter = sourceTransformations.iterator();
        while ( iter.hasNext() )
        {
            Object element = iter.next();
            // Source transformations that are not Job instances are skipped, and only the bridge
            // role contributes JFJobs.
            if (  element instanceof Job )
            {
                Job job = (Job)element;
                if (job.getTransformRole().equals( "SCHEDULER_BRIDGE_JOB" ))
                    results.addAll( job.getJFJobs() );
            }
        }

        return results;
    }

    private void handleBurstDefinition( Object jomaObject )
    throws RemoteException, MdException
    {
        List targetTransformations = null;
        if (jomaObject instanceof Transformation)
        {
            Transformation transformation = (Transformation)jomaObject;
            targetTransformations = transformation.getTargetTransformations();
            Iterator iter = targetTransformations.iterator();
            while ( iter.hasNext() )
            {
                Object element = iter.next();
                if (  element instanceof Transformation )
                {
                    transformation = (Transformation)element;
                    if (transformation.getTransformRole().equals("BurstDefinition"))
                    {
                        transformation.setTransformRole("BurstDefinitionDeleted");
                        // The role is changed before the recursive call, so that transformation is
                        // then handled like any other: its own JFJobs are marked and its own
                        // targets are scanned in turn.
                        markForDeletion( transformation );
                    }
                }
            }
        }
    }

}
