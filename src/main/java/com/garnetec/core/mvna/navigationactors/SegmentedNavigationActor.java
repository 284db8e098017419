/*
 * Holds one or two child navigation actors, called segments, that the signed-in user may access.
 * Segments come either from a prepared list passed to the constructor or from the "segments" JSON
 * entry parsed in initParams. Each kept child is wrapped through getActorViewTuple, which makes
 * this actor its parent and starts its navigation. tryUpdate either asks the view to refresh
 * through a closure, or rebuilds changed children in place and then refreshes the pager closure.
 * Both closures are set from outside and may be null.
 */
package com.garnetec.core.mvna.navigationactors;

import com.garnetec.core.authentication.AuthenticationManager;
import com.garnetec.core.mvna.interfaces.ExecuteOnViewClosure;
import com.garnetec.core.mvna.navigationactors.base.BaseNavigationActor;
import com.garnetec.core.utilities.GarnetecLogger;
import com.garnetec.core.utilities.NavigationActorUtils;
import com.garnetec.core.utilities.ThreadExecutorManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

import javax.annotation.Nonnull;

public class SegmentedNavigationActor extends BaseNavigationActor
{
	private static final String TAG = "SegmentedNavigationActor";
	private static final String JSON_SEGMENT_KEY = "segments";

	private ExecuteOnViewClosure refreshViewClosure;
	private ExecuteOnViewClosure refreshPagerClosure;
	/**
	 * Only segments that pass the group access check are added here, and list positions are kept
	 * when children are replaced.
	 */
	private List<SegmentInfo> segments = new LinkedList<>();
	private String currentSegmentTitle;

	public SegmentedNavigationActor()
	{
	}

	/**
	 * This path wraps each segment's preset actor from getActor, not an actor looked up by
	 * actorId, and silently drops segments the user may not access.
	 */
	public SegmentedNavigationActor(final List<SegmentInfo> preparedSegments)
	{
		for (final SegmentInfo segment : preparedSegments)
		{
			if (AuthenticationManager.getInstance().checkAccessByGroup(segment.getAllowedGroups(), segment.getForbiddenGroups()))
			{
				segment.setActorViewTuple(getActorViewTuple(segment.getActor()));
				segments.add(segment);
			}
		}
	}

	@Override
	public void onNavigatedTo()
	{
		for (final SegmentInfo simpleSegment : getSegments())
		{
			simpleSegment.getActorViewTuple().getActor().setNavigationController(getNavigationController());
		}
	}

	@Override
	public void onNavigatedBackTo()
	{
		super.onNavigatedBackTo();

		for (final SegmentInfo simpleSegment : getSegments())
		{
			final BaseNavigationActor childActor = simpleSegment.getActorViewTuple().getActor();

			// Each child's onNavigatedBackTo is submitted as its own background task under this
			// actor, so it does not run on the calling thread.
			ThreadExecutorManager.getInstance().submitBackgroundThread(SegmentedNavigationActor.this, new Runnable()
			{
				@Override
				public void run()
				{
					childActor.onNavigatedBackTo();
				}
			});
		}
	}

	@Override
	protected boolean initParams()
	{
		super.initParams();

		if (jsonDictionary.containsKey(JSON_SEGMENT_KEY))
		{
			try
			{
				// The list is cleared before parsing so that a repeated call replaces segments
				// rather than appending them; if parsing then throws, the list stays empty and
				// false is returned.
				segments.clear();
				final Gson gson = new Gson();
				final List<SegmentInfo> modelSegments = gson.fromJson(jsonDictionary.get(JSON_SEGMENT_KEY), new TypeToken<List<SegmentInfo>>()
				{
				}.getType());
				if (modelSegments != null)
				{
					for (final SegmentInfo simpleSegment : modelSegments)
					{
						if (AuthenticationManager.getInstance().checkAccessByGroup(simpleSegment.getAllowedGroups(), simpleSegment.getForbiddenGroups()))
						{
							// Unlike the constructor, this path builds each child by looking up
							// its actorId.
							simpleSegment.setActorViewTuple(getActorViewTuple(NavigationActorUtils.getNavigationActor(simpleSegment.getActorId())));
							segments.add(simpleSegment);
						}
					}
				}
				else
				{
					return false;
				}
			}
			catch (final Exception e)
			{
				GarnetecLogger.logError(TAG, e);
				return false;
			}
		}

		// Only one or two visible segments are accepted: three allowed segments, or all denied
		// (zero), give false. When the JSON key is absent, constructor-supplied segments decide
		// the result.
		return segments.size() > 0 && segments.size() <= 2;
	}

	@Override
	public boolean tryUpdate(final boolean actorConfigurationChanged)
	{
		// A configuration change on this actor only triggers the view refresh closure and leaves
		// the child segments untouched.
		if (actorConfigurationChanged)
		{
			if (refreshViewClosure != null)
			{
				refreshViewClosure.execute();
			}

		}
		else
		{
			for (int i = 0; i < getSegments().size(); i++)
			{
				SegmentInfo segment = getSegments().get(i);
				final BaseNavigationActor segmentActor = segment.getActorViewTuple().getActor();
				// A child whose class changed is replaced by a fresh actor with the same id.
				if (NavigationActorUtils.isActorClassChanged(segmentActor))
				{
					segment.setActorViewTuple(getActorViewTuple(NavigationActorUtils.getNavigationActor(segmentActor.getActorId())));
					getSegments().set(i, segment);
				}
				else if (NavigationActorUtils.isActorConfigurationChanged(segmentActor))
				{
					// For tab and bottom containers, the params are re-read first; if the result
					// is no longer such a container, it is rewrapped and its own tryUpdate is
					// skipped.
					if (segmentActor instanceof TabsNavigationActor || segmentActor instanceof BottomNavigationActor)
					{
						final BaseNavigationActor updatedSegmentActor = NavigationActorUtils.updateActorParams(segmentActor);
						if (!(updatedSegmentActor instanceof TabsNavigationActor) && !(updatedSegmentActor instanceof BottomNavigationActor))
						{
							segment.setActorViewTuple(getActorViewTuple(updatedSegmentActor));
							getSegments().set(i, segment);
							continue;
						}
					}
					// A false result means the child could not update in place, so it is rebuilt
					// from its id.
					if (!segmentActor.tryUpdate(true))
					{
						segment.setActorViewTuple(getActorViewTuple(NavigationActorUtils.getNavigationActor(segmentActor.getActorId())));
						getSegments().set(i, segment);
					}
				}
			}
			// The pager refresh runs once after every segment has been checked, even if none
			// changed.
			if (refreshPagerClosure != null)
			{
				refreshPagerClosure.execute();
			}
		}
		return true;
	}

	@Nonnull
	private NavigationActorUtils.ActorViewTuple getActorViewTuple(final BaseNavigationActor actor)
	{
		// Wrapping runs onNavigatingTo right away and turns off the child's options menu; the view
		// slot of the tuple is left null.
		actor.setParent(this);
		actor.setHasOptionsMenu(false);
		actor.setNavigationController(getNavigationController());
		actor.onNavigatingTo();
		return new NavigationActorUtils.ActorViewTuple(actor, null);
	}

	@Nonnull
	public List<SegmentInfo> getSegments()
	{
		return segments;
	}

	public void setRefreshViewClosure(final ExecuteOnViewClosure refreshViewClosure)
	{
		this.refreshViewClosure = refreshViewClosure;
	}

	public void setRefreshPagerClosure(final ExecuteOnViewClosure refreshPagerClosure)
	{
		this.refreshPagerClosure = refreshPagerClosure;
	}

	public String getCurrentSegmentTitle()
	{
		return currentSegmentTitle;
	}

	public void setCurrentSegmentTitle(String currentSegmentTitle)
	{
		this.currentSegmentTitle = currentSegmentTitle;
	}

	/**
	 * Gson fills title, actorId and both group lists from JSON field names, and actorViewTuple is
	 * filled in only after the access check; actor is read only by the list constructor.
	 */
	public static class SegmentInfo
	{
		private String title;
		private int actorId;
		private NavigationActorUtils.ActorViewTuple actorViewTuple;
		private BaseNavigationActor actor;
		private List<String> allowedGroups;
		private List<String> forbiddenGroups;

		public String getTitle()
		{
			return title;
		}

		public void setTitle(final String title)
		{
			this.title = title;
		}

		public int getActorId()
		{
			return actorId;
		}

		public void setActorId(final int actorId)
		{
			this.actorId = actorId;
		}

		public void setActorViewTuple(final NavigationActorUtils.ActorViewTuple actorViewTuple)
		{
			this.actorViewTuple = actorViewTuple;
		}

		public NavigationActorUtils.ActorViewTuple getActorViewTuple()
		{
			return actorViewTuple;
		}

		public BaseNavigationActor getActor()
		{
			return actor;
		}

		public void setActor(final BaseNavigationActor actor)
		{
			this.actor = actor;
		}

		public List<String> getAllowedGroups()
		{
			return allowedGroups;
		}

		public void setAllowedGroups(final List<String> allowedGroups)
		{
			this.allowedGroups = allowedGroups;
		}

		public List<String> getForbiddenGroups()
		{
			return forbiddenGroups;
		}

		public void setForbiddenGroups(final List<String> forbiddenGroups)
		{
			this.forbiddenGroups = forbiddenGroups;
		}
	}
}
