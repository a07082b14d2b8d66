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

/**
 * Lists the recordings and folders of one folder (an empty folder name is the top level) and
 * switches between browsing and an edit mode where items are selected to move or delete.
 */
public final class RecordingListFragment extends MvpFragment<RecordingListView, RecordingListPresenter>
    implements RecordingListView, FolderDialogCallback, FolderNameListener, Presentable,
    BackPressHandler, RecordingSelectionCallback, FlagChangeListener {

  public RecordingAdapter recordingAdapter;

  public TextView title;
  public View bottomPanel;
  public View cancelButton, editButton, newFolderButton;
  public Button moveButton, deleteButton;
  public View backButton;
  public TextView placeHolder;
  public PresenterFactory presenterFactoryInjection;

  /**
   * Gives an empty folder name when there is no bundle or no FOLDER_NAME_ARG entry, so the
   * fragment then acts as the top level.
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
   * UNTIL_DETACHED so the presenter can release it. Errors go to AppLogger.
   */
  @Override public void onResume() {
    super.onResume();
    RecordingPresenter presenter2 = (RecordingPresenter) presenter;
    Single<List<CheckableRecordingInfo>> recordings = presenter2.getSignature()
        .observeOn(presenter2.getUiScheduler())
        .subscribeOn(presenter2.getIoScheduler());
    RecordingListConsumer consumer = new RecordingListConsumer<>(presenter2);
    ErrorLogger logError = new ErrorLogger(NullChecks.INSTANCE);
    Disposable disposable = recordings.subscribe(consumer, new FunctionConsumer(logError));
    Intrinsics.checkExpressionValueIsNotNull(disposable, "getRecordings()\n        \u2026         }, AppLogger::e)");
    presenter2.addSubscription(disposable, UntilEvent.UNTIL_DETACHED);
  }

  /**
   * Reads each dependency from the injected factory and checks it with indexes 1 to 5. A null
   * observe scheduler, for example, fails with "Argument index: 3". The fragment casts the result
   * to RecordingPresenter elsewhere, so it must stay that class.
   */
  @Override public MvpPresenter createPresenter() {
    PresenterFactory presenterFactory1 = this.presenterFactoryInjection;
    if (presenterFactory1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("presenterFactoryInjection");
      throw null;
    }

    RecordingListView.Args args = getArgs();
    Context context = presenterFactory1.contextProvider.get();
    PresenterFactory.checkNotNull(context, 1);
    Scheduler subscribeScheduler = presenterFactory1.subscribeScheduler.get();
    PresenterFactory.checkNotNull(subscribeScheduler, 2);
    Scheduler observeScheduler = presenterFactory1.observeScheduler.get();
    PresenterFactory.checkNotNull(observeScheduler, 3);
    Exporter exporter = presenterFactory1.repositoryProvider.get();
    PresenterFactory.checkNotNull(exporter, 4);
    PresenterFactory.checkNotNull(args, 5);
    RecordingPresenter presenterTemp =
        new RecordingPresenter(context, subscribeScheduler, observeScheduler, exporter, args);
    Intrinsics.checkExpressionValueIsNotNull(presenterTemp, "presenterFactoryInjection.create(getArgs())");
    RecordingPresenter presenter2 = presenterTemp;
    return presenter2;
  }

  /**
   * Binds the views, attaches the adapter and wires the click listeners. Their indexes 0 to 5 must
   * match the switch in RecordingListClickListener.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    if (inflater == null) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      throw null;
    }

    View root = inflater.inflate(R.layout.fragment_recording_list, container, false);

    View toolBar = root.findViewById(R.id.recording_list_top_panel);

    Intrinsics.checkExpressionValueIsNotNull(toolBar, "root.findViewById(R.id.recording_list_top_panel)");
    View title2 = root.findViewById(R.id.recording_list_title);
    Intrinsics.checkExpressionValueIsNotNull(title2, "root.findViewById(R.id.recording_list_title)");
    title = (TextView) title2;

    View bottomPanel2 = root.findViewById(R.id.recording_list_bottom_panel);
    Intrinsics.checkExpressionValueIsNotNull(bottomPanel2, "root.findViewById(R.id.r…ording_list_bottom_panel)");
    bottomPanel = bottomPanel2;

    View cancelButton2 = root.findViewById(R.id.recording_list_edit_cancel);
    Intrinsics.checkExpressionValueIsNotNull(cancelButton2, "root.findViewById(R.id.recording_list_edit_cancel)");
    cancelButton = cancelButton2;

    View editButton2 = root.findViewById(R.id.recording_button_edit);
    Intrinsics.checkExpressionValueIsNotNull(editButton2, "root.findViewById(R.id.recording_button_edit)");
    editButton = editButton2;

    View newFolderButton2 = root.findViewById(R.id.recording_button_new_folder);
    Intrinsics.checkExpressionValueIsNotNull(newFolderButton2, "root.findViewById(R.id.r…ording_button_new_folder)");
    newFolderButton = newFolderButton2;

    View moveButton2 = root.findViewById(R.id.recording_list_edit_move);
    Intrinsics.checkExpressionValueIsNotNull(moveButton2, "root.findViewById(R.id.recording_list_edit_move)");
    moveButton = (Button) moveButton2;

    View deleteButton2 = root.findViewById(R.id.recording_list_edit_delete);
    Intrinsics.checkExpressionValueIsNotNull(deleteButton2, "root.findViewById(R.id.recording_list_edit_delete)");
    deleteButton = (Button) deleteButton2;

    View backButton2 = root.findViewById(R.id.recording_button_back);
    Intrinsics.checkExpressionValueIsNotNull(backButton2, "root.findViewById(R.id.recording_button_back)");
    backButton = backButton2;

    View placeholder = root.findViewById(R.id.recordings_placeholder);
    Intrinsics.checkExpressionValueIsNotNull(placeholder, "root.findViewById(R.id.recordings_placeholder)");
    placeHolder = (TextView) placeholder;

    RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recording_recycler_view);
    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
    SelectionCallbacks listener = new SelectionCallbacks();
    recordingAdapter = new RecordingAdapter(listener);
    RecordingAdapter recordingAdapter1 = this.recordingAdapter;
    if (recordingAdapter1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
      throw null;
    }

    recyclerView.setAdapter(recordingAdapter1);
    View editButton3 = this.editButton;
    if (editButton3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("editButton");
      throw null;
    }

    // 0 is edit, 1 is new folder, 2 is cancel, 3 is move, 4 is delete and 5 is back.
    editButton3.setOnClickListener(new RecordingListClickListener(0, this));
    View newFolderButton3 = this.newFolderButton;
    if (newFolderButton3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("newFolderButton");
      throw null;
    }

    newFolderButton3.setOnClickListener(new RecordingListClickListener(1, this));
    View cancelButton3 = this.cancelButton;
    if (cancelButton3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
      throw null;
    }

    cancelButton3.setOnClickListener(new RecordingListClickListener(2, this));
    Button moveButton3 = this.moveButton;
    if (moveButton3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("moveButton");
      throw null;
    }

    moveButton3.setOnClickListener(new RecordingListClickListener(3, this));
    Button deleteButton3 = this.deleteButton;
    if (deleteButton3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("deleteButton");
      throw null;
    }

    deleteButton3.setOnClickListener(new RecordingListClickListener(4, this));
    View backButton3 = this.backButton;
    if (backButton3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("backButton");
      throw null;
    }

    backButton3.setOnClickListener(new RecordingListClickListener(5, this));

    // Smooth scroller that snaps the target item to the start of the list.
    Context context1 = getContext();
    LinearSmoothScroller scroller = new LinearSmoothScroller(context1) {
      @Override
      public int getVerticalSnapPreference() {
        return -1;
      }
    };
    RecyclerView.Adapter adapter3 = this.recordingAdapter;
    if (adapter3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
      throw null;
    }

    // Registered after the adapter is set. The observer reads the adapter's editMode on every
    // change, not once here.
    SnapToTopDataObserver observer = new SnapToTopDataObserver(recyclerView, scroller);
    adapter3.registerAdapterDataObserver(observer);
    return root;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    clearCache();
  }

  @Override public void clearCache() {
    HashMap viewCache1 = this.viewCache;
    if (viewCache1 != null) {
      viewCache1.clear();
    }
  }

  /**
   * A non-null oldName renames that folder to folderName. A null oldName creates folderName.
   * folderName itself must not be null.
   */
  public void onNewFolderCreated(String folderName, String oldName) {
    if (folderName == null) {
      Intrinsics.checkNotNullParameter(folderName, "folderName");
      throw null;
    }

    if (oldName != null) {
      RecordingPresenter presenter2 = (RecordingPresenter) presenter;
      presenter2.renameFolder(oldName, folderName);
    } else {
      RecordingPresenter presenter2 = (RecordingPresenter) presenter;
      presenter2.createFolder(folderName);
    }
  }

  /**
   * Renames only the first selected recording. With several selected, the one used depends on the
   * set's iteration order. With none selected, nothing happens.
   */
  @Override public void onNameEntered(String name, boolean isChecked) {
    if (name == null) {
      Intrinsics.checkNotNullParameter(name, "name");
      throw null;
    }
    RecordingAdapter adapter2 = this.recordingAdapter;
    if (adapter2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
      throw null;
    }
    Iterable<RecordingId> selectedRecordings2 = adapter2.selectedRecordings;
    if (selectedRecordings2 == null) {
      Intrinsics.checkNotNullParameter(selectedRecordings2, "$this$firstOrNull");
      throw null;
    }
    RecordingId idTemp = null;
    if (selectedRecordings2 instanceof List) {
      List<RecordingId> selection2 = (List) selectedRecordings2;
      if (!selection2.isEmpty()) {
        idTemp = selection2.get(0);
      }
    }
    else {
      Iterator iterator = selectedRecordings2.iterator();
      if (iterator.hasNext()) {
        idTemp = (RecordingId) iterator.next();
      }
    }

    RecordingId recordingId2 = idTemp;
    if (recordingId2 != null) {
      RecordingPresenter presenter2 = (RecordingPresenter) presenter;
      presenter2.renameRecording(recordingId2, name);
    }

  }

  /**
   * In edit mode the press is consumed and makes the same presenter call as the cancel button.
   * Otherwise it returns false so the host handles the press.
   */
  public boolean handleBackPress() {
    RecordingAdapter recordingAdapter1 = this.recordingAdapter;
    if (recordingAdapter1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
      throw null;
    }

    if (recordingAdapter1.editMode) {
      RecordingPresenter presenter2 = (RecordingPresenter) presenter;
      presenter2.exitEditMode();
      return true;
    } else {
      return false;
    }
  }

  /**
   * The adapter gets the list first, even a null one. A null or empty list shows the placeholder.
   */
  public void showRecordings(List<CheckableRecordingInfo> recordings) {
    RecordingAdapter recordingAdapter1 = this.recordingAdapter;
    if (recordingAdapter1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
      throw null;
    }
    // The list lands once diffed, so the edit button follows the item count from then on.
    recordingAdapter1.submitList(recordings, () -> editButton.setVisibility(
        recordingAdapter1.editMode || recordingAdapter1.getItemCount() == 0 ? View.GONE : View.VISIBLE));
    boolean isEmpty = recordings == null || recordings.isEmpty();
    TextView placeholderVisibility2;
    if (isEmpty) {
      placeholderVisibility2 = placeHolder;
      if (placeholderVisibility2 != null) {
        placeholderVisibility2.setVisibility(View.VISIBLE);
      }
      else {
        Intrinsics.throwUninitializedPropertyAccessException("placeHolder");
        throw null;
      }
    }
    else {
      placeholderVisibility2 = placeHolder;
      if (placeholderVisibility2 != null) {
        placeholderVisibility2.setVisibility(View.GONE);
      }
      else {
        Intrinsics.throwUninitializedPropertyAccessException("placeHolder");
        throw null;
      }

    }
  }

  /**
   * Move needs at least one recording and no folders. Delete needs anything selected. With one
   * folder and two recordings selected, move is off and delete is on.
   */
  public final void updateButtons(Set<String> selectedFolders, Set<RecordingId> selectedRecordings) {
    Button moveButton3 = this.moveButton;
    boolean recordingsSelected = false;
    if (moveButton3 != null) {
      moveButton3.setEnabled(selectedFolders.isEmpty() && !selectedRecordings.isEmpty());
      Button deleteButton3 = this.deleteButton;
      if (deleteButton3 != null) {
        if (!selectedFolders.isEmpty() || !selectedRecordings.isEmpty()) {
          recordingsSelected = true;
        }

        deleteButton3.setEnabled(recordingsSelected);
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
   * Sets header and panel visibility for the state. It then updates the adapter's edit flag and
   * the button enablement, in that order.
   */
  public void renderState(RecordingListView.State state) {
    if (state == null) {
      Intrinsics.checkNotNullParameter(state, "state");
      throw null;
    }
    View editButton2;
    int hidden;
    if (state.editMode) {
      editButton2 = editButton;
      if (editButton2 != null) {
        editButton2.setVisibility(View.GONE);
        editButton2 = newFolderButton;
        if (editButton2 != null) {
          editButton2.setVisibility(View.GONE);
          editButton2 = cancelButton;
          if (editButton2 != null) {
            editButton2.setVisibility(View.VISIBLE);
            editButton2 = bottomPanel;
            if (editButton2 != null) {
              editButton2.setVisibility(View.VISIBLE);
              RecordingAdapter adapter2 = this.recordingAdapter;
              if (adapter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
                throw null;
              }

              // Every render with editMode true empties both selections, so a repeated edit-mode
              // render drops what the user had checked. Move and delete then start disabled.
              adapter2.selectedFolders.clear();
              adapter2.selectedRecordings.clear();
              TextView titleView = this.title;
              if (titleView != null) {
                titleView.setText((CharSequence) (this.getString(R.string.recording_list_edit_mode)));
                editButton2 = backButton;
                if (editButton2 != null) {
                  editButton2.setVisibility(View.GONE);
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
      editButton2 = editButton;
      if (editButton2 != null) {
        RecordingAdapter adapter2 = this.recordingAdapter;
        if (adapter2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
          throw null;
        }
        hidden = View.GONE;

        editButton2.setVisibility(adapter2.getItemCount() > 0 ? View.VISIBLE : hidden);
        editButton2 = newFolderButton;
        if (editButton2 != null) {
          editButton2.setVisibility(state.createAvailable ? View.VISIBLE : hidden);
          editButton2 = cancelButton;
          if (editButton2 != null) {
            editButton2.setVisibility(hidden);
            editButton2 = bottomPanel;
            if (editButton2 != null) {
              editButton2.setVisibility(hidden);
              TextView titleView = this.title;
              if (titleView != null) {
                String titleValue = state.folderName;
                // An empty folder name shows the default list title.
                titleValue = titleValue.length() == 0 ? this.getString(R.string.recording_list_title) : titleValue;
                titleView.setText((CharSequence) titleValue);
                // The back button is only shown inside a folder.
                int backVisibility;
                if (state.folderName.length() != 0) {
                  backVisibility = View.VISIBLE;
                }
                else {
                  backVisibility = hidden;
                }

                editButton2 = backButton;
                if (editButton2 != null) {
                  editButton2.setVisibility(backVisibility);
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

    RecordingAdapter adapter3 = this.recordingAdapter;
    if (adapter3 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
      throw null;
    }

    // SnapToTopDataObserver reads this flag, so scrolling stays off while editing.
    adapter3.editMode = state.editMode;
    adapter3.notifyDataSetChanged();
    RecordingAdapter adapter5 = this.recordingAdapter;
    if (adapter5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
      throw null;
    }

    Set<String> selectedFolders1 = adapter5.selectedFolders;
    if (adapter5 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
      throw null;
    }

    Set<RecordingId> selectedRecordings1 = adapter5.selectedRecordings;
    // Runs in both modes so the button enablement always matches the current selections.
    updateButtons(selectedFolders1, selectedRecordings1);
  }

  /**
   * Premium users always get the new-folder dialog. Other users get it only while the count below
   * is zero. Otherwise PremiumActivity is opened instead. Requires an attached context.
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
      // A null files directory or a null listing counts as zero entries, so the dialog is shown.
      // With two entries, one starting with the prefix and one not, the count is 1 and the premium
      // screen opens.
      if (tracksDir != null && (files = tracksDir.listFiles()) != null) {
        ArrayList<File> list = new ArrayList<>();
        for (File file : files) {
          Intrinsics.checkExpressionValueIsNotNull(file, "it");
          String name = file.getName();
          Intrinsics.checkExpressionValueIsNotNull(name, "it.name");
          if (!StringsKt.startsWith(name, "\ud83d\udd34", false)) {
            list.add(file);
          }
        }
        size = list.size();
      } else {
        size = 0;
      }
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
      dialog.setTargetFragment(this, 0);
      FragmentManager fragmentManager = getParentFragmentManager();
      Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "parentFragmentManager");
      dialog.show(fragmentManager, "NEW_FOLDER_DIALOG");
    }
  }

  /**
   * Static accessors for RecordingListClickListener.
   */
  public static final RecordingListPresenter getPresenter(RecordingListFragment fragment) {
    return (RecordingListPresenter) fragment.presenter;
  }

  public static final void refreshButtons(RecordingListFragment fragment, Set selectedFolders,
      Set selectedRecordings) {
    fragment.updateButtons(selectedFolders, selectedRecordings);
  }

  /**
   * Throws if the adapter has not been created yet, i.e. before the view is built.
   */
  public static final RecordingAdapter getRecordingAdapter(RecordingListFragment fragment) {
    RecordingAdapter recordingAdapter1 = fragment.recordingAdapter;
    if (recordingAdapter1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("recordingAdapter");
      throw null;
    }
    return recordingAdapter1;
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
    public final RecordingListFragment fragment = RecordingListFragment.this;

    public void onRecordingClicked(CheckableRecordingInfo recording) {
      if (recording == null) {
        Intrinsics.checkNotNullParameter(recording, "recording");
        throw null;
      }

      Intent intent;
      Fragment fragment;
      if (recording.hasRecording()) {
        fragment = RecordingListFragment.this;
        RecordingActivity.Companion companion = RecordingActivity.Companion;
        Context context = fragment.getContext();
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

        intent = companion.createIntent(context, folder.name);
      }

      fragment.startActivity(intent);
    }

    public void onRecordingLongClicked(CheckableRecordingInfo recording) {
      if (recording == null) {
        Intrinsics.checkNotNullParameter(recording, "recording");
        throw null;
      }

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
     * Only a change of exactly one item moves the scroller target to positionStart and starts it.
     * Batches of two or more, and any change in edit mode, leave the scroll position alone.
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
      super.onItemRangeChanged(positionStart, itemCount);
      if (itemCount == 1 && !RecordingListFragment.getRecordingAdapter(RecordingListFragment.this).editMode) {
        scroller.setTargetPosition(positionStart);

        RecyclerView view = this.recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(view, "recyclerView");
        RecyclerView.LayoutManager layoutManager2 = view.getLayoutManager();
        if (layoutManager2 != null) {
          layoutManager2.startSmoothScroll(scroller);
        }
      }

    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
      if (itemCount == 1 && !RecordingListFragment.getRecordingAdapter(RecordingListFragment.this).editMode) {
        scroller.setTargetPosition(positionStart);

        RecyclerView view = this.recyclerView;
        Intrinsics.checkExpressionValueIsNotNull(view, "recyclerView");
        RecyclerView.LayoutManager layoutManager2 = view.getLayoutManager();
        if (layoutManager2 != null) {
          layoutManager2.startSmoothScroll(scroller);
        }
      }

    }

    SnapToTopDataObserver(RecyclerView recyclerView, LinearSmoothScroller scroller) {
      this.recyclerView = recyclerView;
      this.scroller = scroller;
    }
  }

  /**
   * Stores folderName under FOLDER_NAME_ARG, the key getArgs reads back.
   */
  public static final class Factory {
    public final RecordingListFragment newInstance(String folderName) {
      RecordingListFragment fragment = new RecordingListFragment();
      Bundle bundle = new Bundle();
      bundle.putString("FOLDER_NAME_ARG", folderName);
      fragment.setArguments(bundle);
      return fragment;
    }

    public Factory(DefaultConstructorMarker marker) {}
  }

  public static final String FOLDER_NAME_ARG = "FOLDER_NAME_ARG";
  public HashMap viewCache;
  public static final RecordingListFragment.Factory Factory = new RecordingListFragment.Factory(null);
}
