/*
 * Fans out each ControlsView call: every method first calls the same method on each added
 * listener, in the order they were added, and then on the delegate given at construction. The
 * listener set is a CopyOnWriteArraySet, so adding or removing listeners while a dispatch is
 * running is allowed; the running loop keeps iterating the snapshot taken when it started. An
 * exception thrown by a listener ends the dispatch, so later listeners and the delegate miss that
 * call. dispatchSurfaceTouch is the one method that forwards differently.
 */
package se.b17g.player.ui.listeners;

import java.util.concurrent.CopyOnWriteArraySet;

import se.b17g.player.ui.ControlsView;

/**
 * A controls view which forwards each call to the added listeners and then to a delegate.
 */
public final class CompositeUiListener implements ControlsView {

	/*************************************************************************************************
	  PROPERTIES
	 *************************************************************************************************/
	protected final CopyOnWriteArraySet<ControlsView> listeners = new CopyOnWriteArraySet<ControlsView>();

	/**
	 * Called after all listeners in every dispatch without a null check, so the constructor needs
	 * a non-null delegate.
	 */
	private final ControlsView delegate;
	
	/*************************************************************************************************
	  PUBLIC METHODS
	 *************************************************************************************************/
	
	/**
	 * Construct a composite ui listener forwarding to the added listeners
	 * and to a delegate.
	 * @param delegate A listener which will be notified of all events
	 */
	public CompositeUiListener(ControlsView delegate) {
		this.delegate = delegate;
	}

	/**
	 * Add a listener which will be notified of all events.
	 * @param l A listener which will be notified of all events
	 */
	public final void addListener(ControlsView l) {
		// Removing first moves an already added listener to the end of the iteration order instead
		// of leaving it in place; the set never holds a listener twice.
		listeners.remove(l);
		listeners.add(l);
	}

	/**
	 * Removes a listener previously added to this controller.
	 * @param l A listener previously added to this controller
	 */
	public final void removeListener(ControlsView l) {
		// Removing a listener that was never added does nothing.
		listeners.remove(l);
	}

	/*************************************************************************************************
	  UI LISTENER
	 *************************************************************************************************/
	@Override
	public final void dispatchPlay() {
		// Iteration reads a snapshot, so a listener that removes itself here still completes this
		// loop and is skipped from the next dispatch on.
		for (ControlsView listener : listeners) {
			listener.dispatchPlay();
		}

		// The delegate runs last, so it sees the event only after every listener has handled it.
		delegate.dispatchPlay();
	}

	@Override
	public final void dispatchPause() {
		for (ControlsView listener : listeners) {
			listener.dispatchPause();
		}

		delegate.dispatchPause();
	}

	@Override
	public final void dispatchSeekStart(long position) {
		for (ControlsView listener : listeners) {
			listener.dispatchSeekStart(position);
		}

		delegate.dispatchSeekStart(position);
	}

	@Override
	public final void dispatchSeek(long position) {
		for (ControlsView listener : listeners) {
			listener.dispatchSeek(position);
		}

		delegate.dispatchSeek(position);
	}

	@Override
	public final void dispatchSeekEnd(long position) {
		for (ControlsView listener : listeners) {
			listener.dispatchSeekEnd(position);
		}

		delegate.dispatchSeekEnd(position);
	}

	@Override
	public final void dispatchFastForward() {
		for (ControlsView listener : listeners) {
			listener.dispatchFastForward();
		}

		delegate.dispatchFastForward();
	}

	@Override
	public final void dispatchRewind() {
		for (ControlsView listener : listeners) {
			listener.dispatchRewind();
		}

		delegate.dispatchRewind();
	}

	@Override
	public final void dispatchRestart() {
		for (ControlsView listener : listeners) {
			listener.dispatchRestart();
		}

		delegate.dispatchRestart();
	}

	@Override
	public final void dispatchRetry(long position) {
		// The position is passed through as is; RetryButton and RestartButton send -1 until a
		// non-live position update has arrived.
		for (ControlsView listener : listeners) {
			listener.dispatchRetry(position);
		}

		delegate.dispatchRetry(position);
	}

	@Override
	public final void dispatchPlayLive(boolean startOver) {
		// The startOver flag is passed through unchanged; StartoverButton sends true and
		// PlayLiveTextButton false.
		for (ControlsView listener : listeners) {
			listener.dispatchPlayLive(startOver);
		}

		delegate.dispatchPlayLive(startOver);
	}

	@Override
	public final void dispatchStop() {
		for (ControlsView listener : listeners) {
			listener.dispatchStop();
		}

		delegate.dispatchStop();
	}

	@Override
	public final void dispatchLanguageMenu() {
		for (ControlsView listener : listeners) {
			listener.dispatchLanguageMenu();
		}

		delegate.dispatchLanguageMenu();
	}

	@Override
	public final void dispatchOrigin(String origin) {
		for (ControlsView listener : listeners) {
			listener.dispatchOrigin(origin);
		}

		delegate.dispatchOrigin(origin);
	}

	@Override
	public final void dispatchUri(String uri) {
		for (ControlsView listener : listeners) {
			listener.dispatchUri(uri);
		}

		delegate.dispatchUri(uri);
	}

	@Override
	public final void dispatchSurfaceTouch() {
		// Listeners receive a plain touch, the delegate the surface touch
		for (ControlsView listener : listeners) {
			// Because of this, listeners cannot tell a surface touch from a call to dispatchTouch.
			listener.dispatchTouch();
		}

		delegate.dispatchSurfaceTouch();
	}

	@Override
	public final void dispatchTouch() {
		for (ControlsView listener : listeners) {
			listener.dispatchTouch();
		}

		delegate.dispatchTouch();
	}

	@Override
	public final void dispatchVisibility(boolean visible) {
		for (ControlsView listener : listeners) {
			listener.dispatchVisibility(visible);
		}

		delegate.dispatchVisibility(visible);
	}

	@Override
	public final void dispatchReadMore(String url) {
		// The URL comes from AdReadMoreButton's onClick, which only dispatches a non-null ad URL.
		for (ControlsView listener : listeners) {
			listener.dispatchReadMore(url);
		}

		delegate.dispatchReadMore(url);
	}

	@Override
	public final void dispatchFullscreen() {
		for (ControlsView listener : listeners) {
			listener.dispatchFullscreen();
		}

		delegate.dispatchFullscreen();
	}

	@Override
	public final void dispatchMore() {
		for (ControlsView listener : listeners) {
			listener.dispatchMore();
		}

		delegate.dispatchMore();
	}

	@Override
	public final void dispatchClose() {
		for (ControlsView listener : listeners) {
			listener.dispatchClose();
		}

		delegate.dispatchClose();
	}

	@Override
	public final void setAudioLanguage(String language) {
		// Language setters follow the same order as the dispatches: listeners first, then the
		// delegate.
		for (ControlsView listener : listeners) {
			listener.setAudioLanguage(language);
		}

		delegate.setAudioLanguage(language);
	}

	@Override
	public final void setSubtitleLanguage(String language) {
		for (ControlsView listener : listeners) {
			listener.setSubtitleLanguage(language);
		}

		delegate.setSubtitleLanguage(language);
	}

}
