package cn.ralrotra.client1419865;

/** Skeleton until its issue lands. */
public class FileListActivity extends BaseActivity {
}
