CREATE TABLE topics (id INTEGER PRIMARY KEY, title TEXT, text TEXT);
INSERT INTO topics VALUES (1, 'Self-awareness', 'Know your moods and what sets them off. Before a hard meeting, name what you feel and ask whether it should steer what you say.');
INSERT INTO topics VALUES (2, 'Self-regulation', 'Feeling angry is normal; acting on it at once is optional. Pause, breathe and answer the problem, not the person.');
INSERT INTO topics VALUES (3, 'Motivation', 'Work for reasons beyond pay: the craft, learning, the people you serve. Set small goals and keep going after setbacks.');
INSERT INTO topics VALUES (4, 'Empathy', 'Listen to understand, not to reply. Ask how others see the situation and weigh their feelings when you decide.');
INSERT INTO topics VALUES (5, 'Social skills', 'Build rapport before you need it. Give credit in public and feedback in private, and help the team find common ground.');
