package com.ralnoro.scheduler.api.oma;

import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdOMIUtil;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.TransformationActivity;
import com.ralnoro.metadata.remote.TransformationStep;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;

/*******************************************************************************
* Description   :   A deployed flow: a JFJob of role SCHEDULER_FLOW whose
*               :   TransformationActivity holds one TransformationStep for
*               :   each job of the flow (the step's Transformations name the
*               :   job's JFJob).
*******************************************************************************/
public class DeployedFlow
{
	private final JFJob m_flow;
	private final MdObjectStore m_store;
	private TransformationActivity m_activity;

	public DeployedFlow(JFJob flow, MdObjectStore store) throws MdException, RemoteException
	{
		m_flow = flow;
		m_store = store;
		m_activity = findActivity(flow, store);
	}

	/** The activity of a flow: the TransformationActivity whose Jobs hold the flow, or null. */
	private static TransformationActivity findActivity(JFJob flow, MdObjectStore store) throws MdException, RemoteException
	{
		String options = "<XMLSelect search=\"TransformationActivity[Jobs/JFJob[@Id='" + flow.getId() + "']]\"/><Templates><TransformationActivity><Jobs/><Steps/></TransformationActivity>"
			+ "<TransformationStep><Transformations/><Activities/></TransformationStep></Templates>";
		List list = store.getFactory().getOMIUtil().getMetadataObjectsSubset(store,
			store.getFactory().getOMIUtil().getReposIdFromMetadataObject(flow), "TransformationActivity",
			MdOMIUtil.OMI_XMLSELECT | MdOMIUtil.OMI_TEMPLATE | MdOMIUtil.OMI_GET_METADATA, options);
		return list.isEmpty() ? null : (TransformationActivity) list.get(0);
	}

	public JFJob getMetadataObject()
	{
		return m_flow;
	}

	public String getName() throws RemoteException
	{
		return m_flow.getName();
	}

	public TransformationActivity getTA()
	{
		return m_activity;
	}

	/** The number of jobs (steps) of the flow. */
	public int getNumofJobs() throws MdException, RemoteException
	{
		return (m_activity == null) ? 0 : m_activity.getSteps().size();
	}

	/** The flow's jobs: job name to job id. */
	public static HashMap getJobNamesList(JFJob flow) throws MdException, RemoteException
	{
		HashMap jobs = new HashMap();
		TransformationActivity activity = findActivity(flow, (MdObjectStore) flow.getObjectStore());
		AssociationList steps = (activity == null) ? null : activity.getSteps();
		for (int i = 0; steps != null && i < steps.size(); i++)
		{
			AssociationList transformations = ((TransformationStep) steps.get(i)).getTransformations();
			if (transformations.size() > 0)
			{
				JFJob job = (JFJob) transformations.get(0);
				jobs.put(job.getName(), job.getId());
			}
		}
		return jobs;
	}

	/** Removes the steps of a job from the flow's activity (the flow's copy of the list). */
	public void removeJob(DeployedJob job) throws MdException, RemoteException
	{
		if (m_activity == null || job.getId() == null)
		{
			return;
		}
		AssociationList steps = m_activity.getSteps();
		for (int i = steps.size() - 1; i >= 0; i--)
		{
			AssociationList transformations = ((TransformationStep) steps.get(i)).getTransformations();
			if (transformations.size() > 0 && job.getId().equals(((JFJob) transformations.get(0)).getId()))
			{
				steps.remove(i);
			}
		}
	}

	/** Reads the flow's activity and steps again from the server. */
	public void refresh() throws MdException, RemoteException
	{
		m_activity = findActivity(m_flow, m_store);
	}

	public String toString()
	{
		return "DeployedFlow(" + m_flow + ")";
	}
}
