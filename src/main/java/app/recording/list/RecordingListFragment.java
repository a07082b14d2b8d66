/*
 * Shows the folders and recordings of one folder in a RecyclerView and turns taps, long presses
 * and dialog results into RecordingPresenter calls. createPresenter builds the presenter from the
 * injected PresenterFactory and the folder name in the arguments; onResume subscribes to its
 * recordings on the io scheduler and delivers them on the ui scheduler. Loaded lists come in
 * through showRecordings and mode changes through renderState, which switches buttons between
 * browse and edit mode and copies the edit flag into the adapter. The adapter holds that flag and
 * the selected folder names and recording ids that updateButtons, the delete dialog and renames
 * read. Every view field is bound in onCreateView, and most reads throw
 * UninitializedPropertyAccessException before that.
 */
package app.recording.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.recording.dialogs.FlagChangeListener;
import app.mvp.base.MvpFragment;
import app.mvp.base.Presentable;
import app.mvp.base.UntilEvent;
import app.recordings.adapter.CheckableRecordingInfo;
import app.recordings.adapter.Folder;
import app.recordings.adapter.RecordingAdapter;
import billing.PurchaseHelper;
import recording.model.RecordingId;
import recording.model.RecordingInfo;
import app.recording.Exporter;
import app.review.NullChecks;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import mvp.core.MvpPresenter;

import com.lanvevia.smartrecorder.ui.premium.PremiumActivity;
import com.lanvevia.smartrecorder.ui.recording.RecordingActivity;
import com.lanvevia.smartrecorder.ui.showfolder.ShowFolderActivity;
import com.lecty.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class RecordingListFragment extends MvpFragment<RecordingListView, RecordingListPresenter>
    implements RecordingListView, FolderDialogCallback, FolderNameListener, Presentable,
    BackPressHandler, RecordingSelectionCallback, FlagChangeListener {

  /**
   * Created in onCreateView; besides the rows it owns the editMode flag and the selectedFolders
   * and selectedRecordings sets that the other methods read and clear.
   */
  public RecordingAdapter recordingAdapter;

  /**
   * The view fields below are assigned only in onCreateView, from ids in fragment_recording_list.
   */
  public TextView title;
  public View bottomPanel;
  public View cancelButton, editButton, newFolderButton;
  public Button moveButton, deleteButton;
  public View backButton;
  public TextView placeHolder;
  /**
   * Must be non-null before createPresenter runs, or that method throws
   * UninitializedPropertyAccessException.
   */
  public PresenterFactory presenterFactoryInjection;

  /**
   * Yields an empty name when there are no arguments or no string under FOLDER_NAME_ARG;
   * Factory.newInstance("Work") stores the key that makes this return Args("Work").
   */
  public final RecordingListView.Args getArgs() {
    Bundle arguments = getArguments();
    String folderName = "";
    if (arguments != null) {
      String specifiedFolderName = arguments.getString(FOLDER_NAME_ARG, "");
      if (specifiedFolderName != null) {
        folderName = specifiedFolderName;
      }
    }
    return new RecordingListView.Args(folderName);
  }

  /**
   * Subscribes to the presenter's recordings stream and registers the disposable with
   * UNTIL_DETACHED so the presenter can release it. Errors go to ErrorLogger.
   */
  @Override public void onResume() {
    super.onResume();
    // The cast holds because createPresenter always returns a RecordingPresenter.
    RecordingPresenter recordingPresenter = (RecordingPresenter) presenter;
    // subscribeOn makes the load run on the io scheduler no matter where it sits in the chain, and
    // observeOn hands the result to the consumer on the ui scheduler.
    Single<List<CheckableRecordingInfo>> recordings = recordingPresenter.getRecordings()
        .observeOn(recordingPresenter.getUiScheduler())
        .subscribeOn(recordingPresenter.getIoScheduler());
    RecordingListConsumer consumer = new RecordingListConsumer<>(recordingPresenter);
    ErrorLogger logError = new ErrorLogger(NullChecks.INSTANCE);
    // The consumer receives a loaded list; failures go to the ErrorLogger wrapped as an RxJava
    // Consumer.
    Disposable disposable = recordings.subscribe(consumer, new FunctionConsumer(logError));
    Intrinsics.checkExpressionValueIsNotNull(disposable, "getRecordings()\n        \u2026         }, AppLogger::e)");
    // Each resume subscribes again, so the list is reloaded every time the fragment returns to the
    // foreground.
    recordingPresenter.addSubscription(disposable, UntilEvent.UNTIL_DETACHED);
  }

  /**
   * Reads each dependency from the injected factory and checks it with indexes 1 to 5. A null
   * io scheduler, for example, fails with "Argument index: 3". The fragment casts the result
   * to RecordingPresenter elsewhere, so it must stay that class.
   */
  @Override public MvpPresenter createPresenter() {
    PresenterFactory factory = this.presenterFactoryInjection;
    // Fails before any provider is read, so no dependency is created when the factory is missing.
    if (factory == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenterFactoryInjection");
      throw null;
    }

    // The folder name is read from the arguments now, so a presenter created for "Work" keeps that
    // name for its lifetime.
    RecordingListView.Args args = getArgs();
    Context context = factory.contextProvider.get();
    // Each provider is asked once per call; the check throws NullPointerException with the
    // matching index if it supplied null.
    PresenterFactory.checkNotNull(context, 1);
    Scheduler uiScheduler = factory.uiSchedulerProvider.get();
    PresenterFactory.checkNotNull(uiScheduler, 2);
    Scheduler ioScheduler = factory.ioSchedulerProvider.get();
    PresenterFactory.checkNotNull(ioScheduler, 3);
    Exporter exporter = factory.exporterProvider.get();
    PresenterFactory.checkNotNull(exporter, 4);
    PresenterFactory.checkNotNull(args, 5);
    // The presenter is built only after all five checks pass.
    RecordingPresenter recordingPresenter =
        new RecordingPresenter(context, uiScheduler, ioScheduler, exporter, args);
    Intrinsics.checkExpressionValueIsNotNull(recordingPresenter, "presenterFactoryInjection.create(getArgs())");
    return recordingPresenter;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // A null inflater fails through Kotlin's parameter check before any view is inflated.
    if (inflater == null) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      throw null;
    }

    // attachToRoot is false because the fragment returns the root and the framework attaches it to
    // the container.
    View root = inflater.inflate(R.layout.fragment_recording_list, container, false);

    View toolBar = root.findViewById(R.id.recording_list_top_panel);

    Intrinsics.checkExpressionValueIsNotNull(toolBar, "root.findViewById(R.id.recording_list_top_panel)");
    // Each lookup is checked before it is stored, so a layout lacking one of these ids fails here
    // instead of at the view's first use.
    View titleView = root.findViewById(R.id.recording_list_title);
    Intrinsics.checkExpressionValueIsNotNull(titleView, "root.findViewById(R.id.recording_list_title)");
    title = (TextView) titleView;

    View bottomPanelView = root.findViewById(R.id.recording_list_bottom_panel);
    Intrinsics.checkExpressionValueIsNotNull(bottomPanelView, "root.findViewById(R.id.r…ording_list_bottom_panel)");
    bottomPanel = bottomPanelView;

    View cancelView = root.findViewById(R.id.recording_list_edit_cancel);
    Intrinsics.checkExpressionValueIsNotNull(cancelView, "root.findViewById(R.id.recording_list_edit_cancel)");
    cancelButton = cancelView;

    View editView = root.findViewById(R.id.recording_button_edit);
    Intrinsics.checkExpressionValueIsNotNull(editView, "root.findViewById(R.id.recording_button_edit)");
    editButton = editView;

    View newFolderView = root.findViewById(R.id.recording_button_new_folder);
    Intrinsics.checkExpressionValueIsNotNull(newFolderView, "root.findViewById(R.id.r…ording_button_new_folder)");
    newFolderButton = newFolderView;

    View moveView = root.findViewById(R.id.recording_list_edit_move);
    Intrinsics.checkExpressionValueIsNotNull(moveView, "root.findViewById(R.id.recording_list_edit_move)");
    // The move and delete views are cast to Button because updateButtons enables and disables
    // them.
    moveButton = (Button) moveView;

    View deleteView = root.findViewById(R.id.recording_list_edit_delete);
    Intrinsics.checkExpressionValueIsNotNull(deleteView, "root.findViewById(R.id.recording_list_edit_delete)");
    deleteButton = (Button) deleteView;

    View backView = root.findViewById(R.id.recording_button_back);
    Intrinsics.checkExpressionValueIsNotNull(backView, "root.findViewById(R.id.recording_button_back)");
    backButton = backView;

    View placeholder = root.findViewById(R.id.recordings_placeholder);
    Intrinsics.checkExpressionValueIsNotNull(placeholder, "root.findViewById(R.id.recordings_placeholder)");
    placeHolder = (TextView) placeholder;

    RecyclerView recyclerView = root.findViewById(R.id.recording_recycler_view);
    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
    // Vertical and not reversed, so position 0 is the top row that the snap scroller aims at.
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    // Item clicks and long clicks from the adapter go to this inner class, which opens screens and
    // dialogs.
    SelectionCallbacks listener = new SelectionCallbacks();
    recordingAdapter = new RecordingAdapter(listener);
    RecordingAdapter adapter = this.recordingAdapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
      throw null;
    }

    recyclerView.setAdapter(adapter);
    View editButton = this.editButton;
    if (editButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("editButton");
      throw null;
    }

    // The index selects the action in RecordingListClickListener.onClick; edit uses 0, and the
    // buttons below use 1 to 5 in order.
    editButton.setOnClickListener(new RecordingListClickListener(0, this));
    View newFolderButton = this.newFolderButton;
    if (newFolderButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("newFolderButton");
      throw null;
    }

    newFolderButton.setOnClickListener(new RecordingListClickListener(1, this));
    View cancelButton = this.cancelButton;
    if (cancelButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
      throw null;
    }

    cancelButton.setOnClickListener(new RecordingListClickListener(2, this));
    Button moveButton = this.moveButton;
    if (moveButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("moveButton");
      throw null;
    }

    moveButton.setOnClickListener(new RecordingListClickListener(3, this));
    Button deleteButton = this.deleteButton;
    if (deleteButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("deleteButton");
      throw null;
    }

    deleteButton.setOnClickListener(new RecordingListClickListener(4, this));
    View backButton = this.backButton;
    if (backButton == null) {
      Intrinsics.throwUninitializedPropertyAccessException("backButton");
      throw null;
    }

    backButton.setOnClickListener(new RecordingListClickListener(5, this));

    // Smooth scroller that snaps the target item to the start of the list.
    Context context = getContext();
    // The scroller is created once and shared by every scroll the observer starts.
    LinearSmoothScroller scroller = new LinearSmoothScroller(context) {
      @Override
      public int getVerticalSnapPreference() {
        return LinearSmoothScroller.SNAP_TO_START;
      }
    };
    RecyclerView.Adapter observedAdapter = this.recordingAdapter;
    if (observedAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
      throw null;
    }

    // The observer reads the adapter's editMode on each notification, so it needs no update when
    // the mode changes.
    SnapToTopDataObserver observer = new SnapToTopDataObserver(recyclerView, scroller);
    observedAdapter.registerAdapterDataObserver(observer);
    return root;
  }

  /**
   * The cached views are released with the hierarchy they belong to.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    clearCache();
  }

  /**
   * A cache that was never created is skipped, so calling this twice or early is harmless.
   */
  @Override public void clearCache() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  /**
   * One callback covers both outcomes of the folder-name dialog: a non-null oldName renames that
   * folder, a null one creates a new folder. For example ("B", "A") renames A to B, while ("B",
   * null) creates B.
   */
  public void onNewFolderCreated(String folderName, String oldName) {
    if (folderName == null) {
      Intrinsics.checkNotNullParameter(folderName, "folderName");
      throw null;
    }

    if (oldName != null) {
      RecordingPresenter recordingPresenter = (RecordingPresenter) presenter;
      recordingPresenter.renameFolder(oldName, folderName);
    } else {
      RecordingPresenter recordingPresenter = (RecordingPresenter) presenter;
      recordingPresenter.createFolder(folderName);
    }
  }

  /**
   * Renames only the first selected recording, so with two selected only one gets the new name.
   */
  @Override public void onNameEntered(String name, boolean isNewRecording) {
    if (name == null) {
      Intrinsics.checkNotNullParameter(name, "name");
      throw null;
    }
    RecordingAdapter adapter = this.recordingAdapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
      throw null;
    }
    // The first element is taken with get(0) for a List and from the iterator for any other
    // collection, so for a set it depends on the set's iteration order.
    Iterable<RecordingId> selectedRecordings = adapter.selectedRecordings;
    if (selectedRecordings == null) {
      Intrinsics.checkNotNullParameter(selectedRecordings, "$this$firstOrNull");
      throw null;
    }
    RecordingId recordingId = null;
    if (selectedRecordings instanceof List) {
      List<RecordingId> selection = (List) selectedRecordings;
      if (!selection.isEmpty()) {
        recordingId = selection.get(0);
      }
    }
    else {
      Iterator iterator = selectedRecordings.iterator();
      if (iterator.hasNext()) {
        recordingId = (RecordingId) iterator.next();
      }
    }

    // With nothing selected no rename is requested and the entered name is dropped.
    if (recordingId != null) {
      RecordingPresenter recordingPresenter = (RecordingPresenter) presenter;
      recordingPresenter.renameRecording(recordingId, name);
    }

  }

  /**
   * Consumes the back press only to leave edit mode; in browse mode it returns false so the press
   * is not consumed.
   */
  public boolean handleBackPress() {
    RecordingAdapter adapter = this.recordingAdapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
      throw null;
    }

    if (adapter.editMode) {
      RecordingPresenter recordingPresenter = (RecordingPresenter) presenter;
      recordingPresenter.exitEditMode();
      return true;
    } else {
      return false;
    }
  }

  /**
   * Fed by RecordingsLoadedConsumer with each loaded list.
   */
  public void showRecordings(List<CheckableRecordingInfo> recordings) {
    RecordingAdapter adapter = this.recordingAdapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
      throw null;
    }
    // The list lands once diffed, so the edit button follows the item count from then on.
    adapter.submitList(recordings, () -> editButton.setVisibility(
        adapter.editMode || adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE));
    // Placeholder visibility follows the incoming list at once, while the edit button waits for
    // the diff; a null list counts as empty and shows the placeholder.
    boolean isEmpty = recordings == null || recordings.isEmpty();
    TextView placeholderView;
    if (isEmpty) {
      placeholderView = placeHolder;
      if (placeholderView != null) {
        placeholderView.setVisibility(View.VISIBLE);
      }
      else {
        Intrinsics.throwUninitializedPropertyAccessException("placeHolder");
        throw null;
      }
    }
    else {
      placeholderView = placeHolder;
      if (placeholderView != null) {
        placeholderView.setVisibility(View.GONE);
      }
      else {
        Intrinsics.throwUninitializedPropertyAccessException("placeHolder");
        throw null;
      }

    }
  }

  /**
   * Move is enabled only for recordings with no folder selected, delete for any selection. With no
   * folders and one recording both are enabled; with one folder and one recording only delete is
   * enabled; with both sets empty both are disabled.
   */
  public final void updateButtons(Set<String> selectedFolders, Set<RecordingId> selectedRecordings) {
    Button moveButton = this.moveButton;
    boolean anythingSelected = false;
    if (moveButton != null) {
      moveButton.setEnabled(selectedFolders.isEmpty() && !selectedRecordings.isEmpty());
      Button deleteButton = this.deleteButton;
      if (deleteButton != null) {
        if (!selectedFolders.isEmpty() || !selectedRecordings.isEmpty()) {
          anythingSelected = true;
        }

        deleteButton.setEnabled(anythingSelected);
      }
      else {
        Intrinsics.throwUninitializedPropertyAccessException("deleteButton");
        throw null;
      }

    }
    else {
      Intrinsics.throwUninitializedPropertyAccessException("moveButton");
      throw null;
    }
  }

  /**
   * Edit mode hides edit, new folder and back, shows cancel and the bottom panel, and clears both
   * selections. Browse mode hides cancel and the panel, shows edit only when the adapter has rows
   * and new folder only when createAvailable is set. Both branches then store the mode in the
   * adapter and refresh move and delete.
   */
  public void renderState(RecordingListView.State state) {
    if (state == null) {
      Intrinsics.checkNotNullParameter(state, "state");
      throw null;
    }
    View view;
    int hidden;
    if (state.editMode) {
      view = editButton;
      if (view != null) {
        view.setVisibility(View.GONE);
        view = newFolderButton;
        if (view != null) {
          view.setVisibility(View.GONE);
          view = cancelButton;
          if (view != null) {
            view.setVisibility(View.VISIBLE);
            view = bottomPanel;
            if (view != null) {
              view.setVisibility(View.VISIBLE);
              RecordingAdapter adapter = this.recordingAdapter;
              if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
                throw null;
              }

              // Clearing before updateButtons runs means every edit-mode state, even a repeated
              // one, starts with move and delete disabled and drops the current selection.
              adapter.selectedFolders.clear();
              adapter.selectedRecordings.clear();
              TextView titleView = this.title;
              if (titleView != null) {
                titleView.setText(this.getString(R.string.recording_list_edit_mode));
                view = backButton;
                if (view != null) {
                  view.setVisibility(View.GONE);
                }
                else {
                  Intrinsics.throwUninitializedPropertyAccessException("backButton");
                  throw null;
                }
              }
              else {
                Intrinsics.throwUninitializedPropertyAccessException("title");
                throw null;
              }
            }
            else {
              Intrinsics.throwUninitializedPropertyAccessException("bottomPanel");
              throw null;
            }
          }
          else {
            Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
            throw null;
          }
        }
        else {
          Intrinsics.throwUninitializedPropertyAccessException("newFolderButton");
          throw null;
        }
      }
      else {
        Intrinsics.throwUninitializedPropertyAccessException("editButton");
        throw null;
      }
    }
    else {
      view = editButton;
      if (view != null) {
        RecordingAdapter adapter = this.recordingAdapter;
        if (adapter == null) {
          Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
          throw null;
        }
        hidden = View.GONE;

        // The item count may still describe the previous list while a new one is being diffed; the
        // callback in showRecordings applies the count again once the diff lands.
        view.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : hidden);
        view = newFolderButton;
        if (view != null) {
          view.setVisibility(state.createAvailable ? View.VISIBLE : hidden);
          view = cancelButton;
          if (view != null) {
            view.setVisibility(hidden);
            view = bottomPanel;
            if (view != null) {
              view.setVisibility(hidden);
              TextView titleView = this.title;
              if (titleView != null) {
                // An empty folder name shows the recording_list_title string and hides back, while
                // "Work" shows "Work" as the title and a back button.
                String titleValue = state.folderName;
                titleValue = titleValue.length() == 0 ? this.getString(R.string.recording_list_title) : titleValue;
                titleView.setText(titleValue);
                // The back button is only shown inside a folder.
                int backVisibility;
                if (state.folderName.length() != 0) {
                  backVisibility = View.VISIBLE;
                }
                else {
                  backVisibility = hidden;
                }

                view = backButton;
                if (view != null) {
                  view.setVisibility(backVisibility);
                }
                else {
                  Intrinsics.throwUninitializedPropertyAccessException("backButton");
                  throw null;
                }
              }
              else {
                Intrinsics.throwUninitializedPropertyAccessException("title");
                throw null;
              }
            }
            else {
              Intrinsics.throwUninitializedPropertyAccessException("bottomPanel");
              throw null;
            }
          }
          else {
            Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
            throw null;
          }
        }
        else {
          Intrinsics.throwUninitializedPropertyAccessException("newFolderButton");
          throw null;
        }
      }
      else {
        Intrinsics.throwUninitializedPropertyAccessException("editButton");
        throw null;
      }
    }

    RecordingAdapter adapter = this.recordingAdapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
      throw null;
    }

    // The adapter flag is set after the buttons change; notifyDataSetChanged rebinds every row so
    // all of them redraw in the new mode.
    adapter.editMode = state.editMode;
    adapter.notifyDataSetChanged();
    RecordingAdapter adapterWithSelections = this.recordingAdapter;
    if (adapterWithSelections == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
      throw null;
    }

    // The sets are read after the edit-mode branch may have cleared them, so the buttons reflect
    // the selection as it is now.
    Set<String> selectedFolders = adapterWithSelections.selectedFolders;
    if (adapterWithSelections == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
      throw null;
    }

    Set<RecordingId> selectedRecordings = adapterWithSelections.selectedRecordings;
    updateButtons(selectedFolders, selectedRecordings);
  }

  /**
   * Throws NullPointerException if the fragment has no context. Premium users always get
   * NewFolderDialog; for others the dialog opens only when no qualifying entry is found, and
   * PremiumActivity opens instead of it otherwise.
   */
  public final void requestNewFolder() {
    Context context = getContext();
    File tracksDir = null;
    if (context == null) {
      Intrinsics.throwNpe();
      throw null;
    }
    Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
    boolean showDialog;
    if (!PurchaseHelper.isPremium(context)) {
      // Without premium, the dialog is offered only while the tracks directory holds
      // no entry whose name does not start with the red circle.
      File filesDir = context.getFilesDir();
      if (filesDir != null) {
        tracksDir = FilesKt.resolve(filesDir, "tracks");
      }
      showDialog = false;
      File[] files;
      int size;
      // A missing files directory or a null result from listFiles, which happens when tracks is
      // not a directory or cannot be read, counts as zero entries and opens the dialog.
      if (tracksDir != null && (files = tracksDir.listFiles()) != null) {
        ArrayList<File> otherEntries = new ArrayList<>();
        for (File file : files) {
          Intrinsics.checkExpressionValueIsNotNull(file, "it");
          String name = file.getName();
          Intrinsics.checkExpressionValueIsNotNull(name, "it.name");
          if (!StringsKt.startsWith(name, "\ud83d\udd34", false)) {
            otherEntries.add(file);
          }
        }
        size = otherEntries.size();
      } else {
        size = 0;
      }
      // One qualifying entry is enough: a tracks directory with a single such entry sends the user
      // to PremiumActivity and shows no dialog.
      if (size >= 1) {
        context.startActivity(new Intent(context, PremiumActivity.class));
      } else {
        showDialog = true;
      }
    } else {
      showDialog = true;
    }
    if (showDialog) {
      NewFolderDialog dialog = new NewFolderDialog();
      // Targeting this fragment lets the dialog reach it as its target fragment later.
      dialog.setTargetFragment(this, 0);
      FragmentManager fragmentManager = getParentFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "parentFragmentManager");
      dialog.show(fragmentManager, "NEW_FOLDER_DIALOG");
    }
  }

  /**
   * These static accessors let RecordingListClickListener and SnapToTopDataObserver reach private
   * state through the fragment.
   */
  public static final RecordingListPresenter getPresenter(RecordingListFragment fragment) {
    return (RecordingListPresenter) fragment.presenter;
  }

  /**
   * The raw sets go straight to updateButtons, which expects folder names and RecordingId values.
   */
  public static final void refreshButtons(RecordingListFragment fragment, Set selectedFolders,
      Set selectedRecordings) {
    fragment.updateButtons(selectedFolders, selectedRecordings);
  }

  /**
   * Throws UninitializedPropertyAccessException when called before onCreateView.
   */
  public static final RecordingAdapter getRecordingAdapter(RecordingListFragment fragment) {
    RecordingAdapter adapter = fragment.recordingAdapter;
    if (adapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
      throw null;
    }
    return adapter;
  }

  public static final void onNewFolderRequested(RecordingListFragment fragment) {
    fragment.requestNewFolder();
  }

  /**
   * A recording opens RecordingActivity with the current folder name. A folder opens
   * ShowFolderActivity. Any other item is ignored on click. A long click on any item opens
   * RecordingItemMenuDialog.
   */
  public final class SelectionCallbacks implements RecordingAdapter.SelectionListener {
    /**
     * Refers to the enclosing fragment.
     */
    public final RecordingListFragment fragment = RecordingListFragment.this;

    public void onRecordingClicked(CheckableRecordingInfo recording) {
      if (recording == null) {
        Intrinsics.checkNotNullParameter(recording, "recording");
        throw null;
      }

      Intent intent;
      Fragment fragment;
      // The recording is tested first, so an item that has both a recording and a folder opens the
      // recording.
      if (recording.hasRecording()) {
        fragment = RecordingListFragment.this;
        RecordingActivity.Companion companion = RecordingActivity.Companion;
        Context context = fragment.getContext();
        // A detached fragment has no context, so the click throws NullPointerException instead of
        // starting an activity.
        if (context == null) {
          Intrinsics.throwNpe();
          throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        RecordingInfo recordingInfo = recording.recording;
        if (recordingInfo == null) {
          Intrinsics.throwNpe();
          throw null;
        }

        // The folder name is read from the arguments at click time and passed with the recording's
        // id and quality.
        String folderName = RecordingListFragment.this.getArgs().folderName;
        intent = companion.createIntent(context, recordingInfo.recordingId, false, recordingInfo.quality, folderName);
      }
      else {
        boolean isFolder = recording.hasFolder();
        if (!isFolder) {
          return;
        }

        fragment = RecordingListFragment.this;
        ShowFolderActivity.Companion companion = ShowFolderActivity.Companion;
        Context context = fragment.getContext();
        if (context == null) {
          Intrinsics.throwNpe();
          throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
        Folder folder = recording.folder;
        if (folder == null) {
          Intrinsics.throwNpe();
          throw null;
        }

        // The folder's name is passed to ShowFolderActivity's intent.
        intent = companion.createIntent(context, folder.name);
      }

      // Started from the fragment, which uses whichever branch assigned fragment and intent above.
      fragment.startActivity(intent);
    }

    public void onRecordingLongClicked(CheckableRecordingInfo recording) {
      if (recording == null) {
        Intrinsics.checkNotNullParameter(recording, "recording");
        throw null;
      }

      // Every long-clicked item, recording or folder, opens the same menu dialog with this
      // fragment as its target.
      RecordingItemMenuDialog dialog = RecordingItemMenuDialog.Companion.create(recording);
      dialog.setTargetFragment(RecordingListFragment.this, 0);
      dialog.show(RecordingListFragment.this.getParentFragmentManager(), "RECORDING_INFO_EDIT_DIALOG");
    }

    SelectionCallbacks() {
    }
  }

  // Scrolls to a single newly inserted or moved item unless the list is in edit mode.
  private final class SnapToTopDataObserver extends RecyclerView.AdapterDataObserver {
    private final RecyclerView recyclerView;
    private final LinearSmoothScroller scroller;

    /**
     * A change to exactly one row also scrolls it to the top; for example a change at (4, 1)
     * scrolls row 4 up, while (4, 2) or any edit-mode change does nothing.
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
      super.onItemRangeChanged(positionStart, itemCount);
      if (itemCount == 1 && !RecordingListFragment.getRecordingAdapter(RecordingListFragment.this).editMode) {
        // The shared scroller gets a new target before each scroll.
        scroller.setTargetPosition(positionStart);

        RecyclerView view = this.recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(view, "recyclerView");
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        // Without a layout manager the change is ignored rather than failing.
        if (layoutManager != null) {
          layoutManager.startSmoothScroll(scroller);
        }
      }

    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
      // Only single-row inserts scroll, so loading a whole list at once does not move the view.
      if (itemCount == 1 && !RecordingListFragment.getRecordingAdapter(RecordingListFragment.this).editMode) {
        scroller.setTargetPosition(positionStart);

        RecyclerView view = this.recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(view, "recyclerView");
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        if (layoutManager != null) {
          layoutManager.startSmoothScroll(scroller);
        }
      }

    }

    SnapToTopDataObserver(RecyclerView recyclerView, LinearSmoothScroller scroller) {
      this.recyclerView = recyclerView;
      this.scroller = scroller;
    }
  }

  /**
   * newInstance is reached through the static Factory field below, so no instance of this class
   * needs to be created.
   */
  public static final class Factory {
    public final RecordingListFragment newInstance(String folderName) {
      RecordingListFragment fragment = new RecordingListFragment();
      Bundle bundle = new Bundle();
      // The key literal matches FOLDER_NAME_ARG, which getArgs reads; both must change together. A
      // null folderName makes getArgs return an empty name.
      bundle.putString("FOLDER_NAME_ARG", folderName);
      fragment.setArguments(bundle);
      return fragment;
    }

    public Factory(DefaultConstructorMarker marker) {}
  }

  /**
   * Bundle key shared by newInstance and getArgs.
   */
  public static final String FOLDER_NAME_ARG = "FOLDER_NAME_ARG";
  /**
   * Null until something creates it; clearCache skips a null cache.
   */
  public HashMap viewCache;
  /**
   * Single shared instance, used as RecordingListFragment.Factory.newInstance(name).
   */
  public static final RecordingListFragment.Factory Factory = new RecordingListFragment.Factory(null);
}
