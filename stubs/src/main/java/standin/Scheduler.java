// Stand-in for the Minecraft server, not the real server: loads plug-ins, ticks on command, prints one line per effect.
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/** Runs tasks only when the console ticks: each tick the due sync tasks, then the due async ones, in order. */
public final class Scheduler implements BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private long tick;
    private int nextId = 1;

    public long currentTick() {
        return tick;
    }

    public void tick() {
        tick++;
        run(false);
        run(true);
    }

    private void run(boolean async) {
        List<Task> due = new ArrayList<>();
        for (Task task : tasks) {
            if (task.async == async && task.next <= tick) {
                due.add(task);
            }
        }
        due.sort(Comparator.comparingLong((Task t) -> t.next).thenComparingInt(t -> t.id));
        for (Task task : due) {
            if (task.cancelled) {
                continue;
            }
            if (task.period > 0) {
                task.next = tick + task.period;
            } else {
                tasks.remove(task);
            }
            try {
                // An async task runs here on the ticking thread, in line with the sync ones,
                // unlike the server, which hands async tasks to worker threads.
                task.runnable.run();
            } catch (Throwable e) {
                StandIn.get().error("Task #" + task.id + " for " + task.plugin.getName() + " generated an exception", e);
            }
        }
    }

    private BukkitTask add(Plugin plugin, Runnable runnable, long delay, long period, boolean async) {
        if (!plugin.isEnabled()) {
            // This stub throws IllegalStateException where the server throws
            // IllegalPluginAccessException, so code that catches that type misses this one.
            throw new IllegalStateException("Plugin attempted to register task while disabled");
        }
        Task task = new Task(nextId++, plugin, runnable, tick + Math.max(delay, 1), period == 0 ? 1 : period, async);
        tasks.add(task);
        return task;
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return add(plugin, task, 0, -1, false);
    }

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return add(plugin, task, delay, -1, false);
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return add(plugin, task, delay, period, false);
    }

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable task, long delay, long period) {
        return add(plugin, task, delay, period, true);
    }

    public void cancelTasks(Plugin plugin) {
        for (Task task : new ArrayList<>(tasks)) {
            if (task.plugin == plugin) {
                task.cancel();
            }
        }
    }

    private final class Task implements BukkitTask {
        final int id;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        final boolean async;
        long next;
        boolean cancelled;

        Task(int id, Plugin plugin, Runnable runnable, long next, long period, boolean async) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.next = next;
            this.period = period;
            this.async = async;
        }

        public int getTaskId() {
            return id;
        }

        public boolean isCancelled() {
            return cancelled;
        }

        public void cancel() {
            cancelled = true;
            tasks.remove(this);
        }
    }
}
